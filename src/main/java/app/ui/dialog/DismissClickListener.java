/*
 * Closes the fragment's dialog on a tap; when getDialog returns null the tap does nothing, and no
 * navigation happens either way.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import dk.dalveno.sundhed.ui.dialog.DialogFragment;

public final class DismissClickListener implements View.OnClickListener {

    public final DialogFragment dialog;

    public DismissClickListener(DialogFragment dialogFragment) {
        this.dialog = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment dialogFragment = this.dialog;
        Dialog dialog = dialogFragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
