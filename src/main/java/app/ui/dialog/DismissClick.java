/*
 * Click listener that only closes the dialog owned by the DialogFragment it was created with. It
 * does not navigate or touch the view model.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import dk.dalveno.sundhed.ui.dialog.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClick implements View.OnClickListener {
    public final DialogFragment dialog;

    public DismissClick(DialogFragment dialogFragment) {
        this.dialog = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment fragment = this.dialog;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Dialog dialogBox = fragment.getDialog();
        // When no dialog is attached, the click is ignored instead of failing.
        if (dialogBox != null) {
            dialogBox.dismiss();
        }
    }
}
