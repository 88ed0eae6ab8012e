/*
 * Links the mitIdLoaError flag of the web screen's view model to the dialog screen. A value that
 * passes the check hides the web view and navigates, and then the flag is cleared.
 */
package app.claims.api;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.main.AppUtils;
import app.ui.binding.LoginOptionsBaseBinding2;

import common.util.Outline;

import dk.dalveno.sundhed.ui.webview.WebFragment;

/**
 * Works like the MitID error observer, but opens "mitid_loa_error" and resets mitIdLoaError instead
 * of fallbackEvent.
 */
public final class MitIdLoaErrorDialogObserver implements Observer<Boolean> {
    public final LoginOptionsBaseBinding2 binding;
    public final WebFragment fragment;

    public MitIdLoaErrorDialogObserver(LoginOptionsBaseBinding2 binding, WebFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean goToMitIdLoaErrorDialog) {
        WebFragment webFragment = this.fragment;
        LoginOptionsBaseBinding2 binding = this.binding;
        // Only this branch acts. A false value, including the one written at the end of the
        // branch, does nothing.
        if (Outline.checkedBooleanValue(webFragment, "this$0", goToMitIdLoaErrorDialog, "goToMitIdLoaErrorDialog")) {
            binding.layoutWebView.setVisibility(View.GONE);
            NavHostFragment.findNavController(webFragment).navigate(AppUtils.dialogAction("mitid_loa_error", null, null));
            // Set after navigate, so the flag stays true until the dialog has been requested. A
            // later observer then receives false instead of reopening the dialog.
            webFragment.getViewModel().mitIdLoaError.setValue(Boolean.FALSE);
        }
    }
}
