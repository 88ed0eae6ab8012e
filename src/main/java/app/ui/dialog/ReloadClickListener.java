/*
 * On a tap, calls logout on the dialog view model's context and then sets loginEvent to TRUE;
 * setValue notifies active observers at once, so they react only after logout has returned.
 */
package app.ui.dialog;

import android.view.View;

import dk.dalveno.sundhed.ui.dialog.DialogFragment;

public final class ReloadClickListener implements View.OnClickListener {

    public final DialogFragment dialog;

    public ReloadClickListener(DialogFragment dialogFragment) {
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
