/*
 * Opens the not_same_user dialog when the view model signals an invalid CPR, and then clears that
 * signal.
 */
package app.claims.api;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.main.AppUtils;

import common.util.Outline;

import dk.dalveno.sundhed.ui.webview.WebFragment;

public final class InvalidCprDialogObserver implements Observer<Boolean> {
    public final WebFragment fragment;

    public InvalidCprDialogObserver(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean gotoDialog) {
        WebFragment webFragment = this.fragment;
        if (!Outline.checkedBooleanValue(webFragment, "this$0", gotoDialog, "gotoDialog")) {
            return;
        }
        // The dialog's text shows the CPR number of the person who logged in instead.
        NavHostFragment.findNavController(webFragment).navigate(AppUtils.dialogAction("not_same_user", webFragment.getViewModel().invalidCPR, null));
        // Resetting to false after navigating stops a later observer, which LiveData hands the
        // last value, from opening the dialog again. The false value itself stops at the check
        // above.
        webFragment.getViewModel().invalidCprEvent.setValue(Boolean.FALSE);
    }
}
