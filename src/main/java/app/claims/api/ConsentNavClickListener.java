/*
 * Click handler that leaves the web screen and, when the screen beneath it is the consent screen,
 * leaves that one too.
 */
package app.claims.api;

import android.view.View;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.webview.WebFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentNavClickListener implements View.OnClickListener {
    public final WebFragment fragment;

    public ConsentNavClickListener(WebFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override
    public final void onClick(View view) {
        WebFragment webFragment = this.fragment;
        Intrinsics.checkNotNullParameter(webFragment, "this$0");
        // Passing true makes the pop inclusive, so it removes the web screen itself as well as
        // anything above it.
        NavHostFragment.findNavController(webFragment).popBackStack(R.id.webFragment, true);
        // Read after the first pop, so this is the destination now on top. A null destination
        // skips the second pop.
        NavDestination destination = NavHostFragment.findNavController(webFragment).getCurrentDestination();
        Integer destinationId = null;
        if (destination != null) {
            destinationId = destination.getId();
        }
        if (destinationId != null && destinationId.intValue() == R.id.consentFragment) {
            NavHostFragment.findNavController(webFragment).popBackStack();
        }
    }
}
