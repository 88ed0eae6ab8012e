/*
 * When the observed value passes the check, hides the web view, opens the mitid_login_error
 * dialog, and then sets fallbackEvent on the view model back to false.
 */
package app.claims.api;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.main.AppUtils;
import app.ui.binding.LoginOptionsBaseBinding2;

import common.util.Outline;

import dk.dalveno.sundhed.ui.webview.WebFragment;

public final class MitIdErrorDialogObserver implements Observer<Boolean> {
    public final LoginOptionsBaseBinding2 binding;
    public final WebFragment fragment;

    public MitIdErrorDialogObserver(LoginOptionsBaseBinding2 binding, WebFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean goToMitIdErrorDialog) {
        WebFragment webFragment = this.fragment;
        LoginOptionsBaseBinding2 binding = this.binding;
        if (Outline.checkedBooleanValue(webFragment, "this$0", goToMitIdErrorDialog, "goToMitIdErrorDialog")) {
            // GONE removes the web view from the layout, so it takes no space behind the dialog.
            binding.layoutWebView.setVisibility(View.GONE);
            NavHostFragment.findNavController(webFragment).navigate(AppUtils.dialogAction("mitid_login_error", null, null));
            // Cleared after navigation, so a value redelivered to a later observer does not open
            // the dialog again.
            webFragment.getViewModel().fallbackEvent.setValue(Boolean.FALSE);
        }
    }
}
