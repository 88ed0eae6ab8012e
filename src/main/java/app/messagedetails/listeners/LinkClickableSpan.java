/*
 * Opens the app's web screen when the highlighted link in a message description is tapped,
 * navigating with the owning MessageDetailsFragment's NavController to R.id.webFragment.
 */
package app.messagedetails.listeners;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.claims.api.WebFragmentArgs;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.messagedetails.MessageDetailsFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class LinkClickableSpan extends ClickableSpan {
    public final MessageDetailsFragment fragment;

    public LinkClickableSpan(MessageDetailsFragment messageDetailsFragment) {
        this.fragment = messageDetailsFragment;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        HashMap map = new HashMap<>();
        // The arguments carry only the marker REDIRECT under Web_Url, not an address. The actual
        // link was stored in AppConfig.redirectUrl by DescriptionObserver before this span was
        // created.
        map.put("Web_Url", "REDIRECT");
        Bundle bundle = new WebFragmentArgs(map, null).toBundle();
        Intrinsics.checkNotNullExpressionValue(bundle, "Builder(\"REDIRECT\").build().toBundle()");
        NavHostFragment.findNavController(this.fragment).navigate(R.id.webFragment, bundle, null);
    }
}
