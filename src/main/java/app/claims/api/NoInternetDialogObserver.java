/*
 * Shows the no_internet dialog when the view model reports a network error. The dialog's arguments
 * are built by hand as a map with the same keys the dialog action uses, turned into a Bundle by
 * DialogArgs, and passed with the dialog destination id. The URL given to the constructor travels
 * in the invalidCpr slot.
 */
package app.claims.api;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.LoginOptionsBaseBinding2;
import app.ui.dialog.DialogArgs;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.webview.WebFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class NoInternetDialogObserver implements Observer<Boolean> {
    public final LoginOptionsBaseBinding2 binding;
    public final String currentInputUrl;
    public final WebFragment fragment;

    public NoInternetDialogObserver(LoginOptionsBaseBinding2 binding, String currentInputUrl, WebFragment fragment) {
        this.binding = binding;
        this.currentInputUrl = currentInputUrl;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean showNetworkError) {
        WebFragment webFragment = this.fragment;
        String currentInputUrl = this.currentInputUrl;
        LoginOptionsBaseBinding2 binding = this.binding;
        // These Intrinsics checks throw a NullPointerException on null, so a null showNetworkError
        // fails here rather than at the unboxing in the if below.
        Intrinsics.checkNotNullParameter(currentInputUrl, "$currentInputUrl");
        Intrinsics.checkNotNullParameter(webFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(showNetworkError, "showNetworkError");
        if (showNetworkError) {
            binding.layoutWebView.setVisibility(View.GONE);

            HashMap arguments = new HashMap<>();
            arguments.put("dialogOptions", "no_internet");
            arguments.put("invalidCpr", currentInputUrl);
            // source is stored as a null value, so the key is still present in the map.
            arguments.put("source", null);
            Bundle bundle = new DialogArgs(arguments, null).toBundle();
            Intrinsics.checkNotNullExpressionValue(bundle, "Builder(\n                    DialogFragment.DIALOG_NO_INTERNET,\n                    currentInputUrl,\n                    null\n                ).build().toBundle()");
            // Navigates by destination id with null NavOptions, so no animation or pop behavior is
            // set here.
            NavHostFragment.findNavController(webFragment).navigate(R.id.dialogFragment, bundle, null);
            // noInternet is set back to false only after the navigation call.
            webFragment.getViewModel().noInternet.setValue(Boolean.FALSE);
        }
    }
}
