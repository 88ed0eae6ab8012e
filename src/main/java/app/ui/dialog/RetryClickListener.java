/*
 * Does the same as the reload listener: logout through the dialog view model's context first, then
 * loginEvent set to TRUE, so observers of loginEvent run after logout has returned.
 */
package app.ui.dialog;

import android.view.View;

import dk.dalveno.sundhed.ui.dialog.DialogFragment;

public final class RetryClickListener implements View.OnClickListener {

    public final DialogFragment dialog;

    public RetryClickListener(DialogFragment dialogFragment) {
        this.dialog = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment dialogFragment = this.dialog;
        DialogViewModel viewModel = dialogFragment.getViewModel();
        viewModel.context.logout();
        viewModel.loginEvent.setValue(Boolean.TRUE);
    }
}
