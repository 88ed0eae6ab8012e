package dk.dalveno.sundhed.ui.consent.revoke.support;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import dk.dalveno.sundhed.ui.consent.revoke.ConsentRevokeFragment;

/**
 * Sets up the dialog held in the fragment each time it is shown. Every step is skipped
 * when the dialog or its window is null.
 */
public final class ConsentDialogShowListener implements DialogInterface.OnShowListener {
    public final ConsentRevokeFragment fragment;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        ConsentRevokeFragment consentRevokeFragment = this.fragment;
        Dialog dialog = consentRevokeFragment.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Width fills the parent and height wraps the content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        Dialog dialogRef = consentRevokeFragment.getDialog();
        Window window2 = dialogRef != null ? dialogRef.getWindow() : null;
        WindowManager.LayoutParams attributes = window2 != null ? window2.getAttributes() : null;
        // Anchor the dialog at the bottom and dim what lies behind it
        if (attributes != null) {
            attributes.gravity = Gravity.BOTTOM;
        }
        if (attributes != null) {
            attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        }
        if (window2 != null) {
            // The gravity and flag changes apply to the window only once the attributes are set
            // back.
            window2.setAttributes(attributes);
        }
        Dialog dialogRef2 = consentRevokeFragment.getDialog();
        if (dialogRef2 != null) {
            // Taps outside no longer close the dialog, so it needs an explicit dismiss such as
            // DialogDismissClickListener's.
            dialogRef2.setCanceledOnTouchOutside(false);
        }
    }

    public ConsentDialogShowListener(ConsentRevokeFragment consentRevokeFragment) {
        this.fragment = consentRevokeFragment;
    }
}
