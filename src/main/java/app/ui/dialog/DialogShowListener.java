/*
 * Adjusts the dialog's window each time it is shown: full width with content height, pinned to the
 * top, dimmed behind, and not closed by an outside touch. Each step fetches the dialog from the
 * fragment again and skips itself when the dialog or its window is null.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import dk.dalveno.sundhed.ui.dialog.DialogFragment;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final DialogFragment dialog;

    public DialogShowListener(DialogFragment dialogFragment) {
        this.dialog = dialogFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        DialogFragment dialogFragment = this.dialog;
        Dialog dialog = dialogFragment.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Full width; the height fits the content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        dialog = dialogFragment.getDialog();
        WindowManager.LayoutParams layoutParams = null;
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            // getAttributes returns the window's params object; the gravity and flag edits below
            // take effect only once setAttributes hands it back.
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            layoutParams.gravity = Gravity.TOP;
        }

        if (layoutParams != null) {
            // This assigns rather than ORs, so every other window flag is cleared, leaving only
            // FLAG_DIM_BEHIND.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        }

        if (window != null) {
            window.setAttributes(layoutParams);
        }

        Dialog dialog2 = dialogFragment.getDialog();
        if (dialog2 != null) {
            // After this, touches outside the dialog no longer close it.
            dialog2.setCanceledOnTouchOutside(false);
        }

    }
}
