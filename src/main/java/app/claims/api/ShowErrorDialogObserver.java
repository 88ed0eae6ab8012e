/*
 * When the view model signals an error, opens the something_went_wrong dialog with NEM_ID_LOGIN as
 * its second argument, and then sets errorEvent back to false.
 */
package app.claims.api;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.main.AppUtils;

import common.util.Outline;

import dk.dalveno.sundhed.ui.webview.WebFragment;

import timber.log.Timber;

public final class ShowErrorDialogObserver implements Observer<Boolean> {
    public final WebFragment fragment;

    public ShowErrorDialogObserver(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean showError) {
        WebFragment webFragment = this.fragment;
        if (Outline.checkedBooleanValue(webFragment, "this$0", showError, "showError")) {
            Timber.d("Showing something went wrong dialog");
            NavHostFragment.findNavController(webFragment).navigate(AppUtils.dialogAction("something_went_wrong", "NEM_ID_LOGIN", null));
            // Cleared after navigating, so a redelivered value cannot open the dialog a second
            // time.
            webFragment.getViewModel().errorEvent.setValue(Boolean.FALSE);
        }
    }
}
