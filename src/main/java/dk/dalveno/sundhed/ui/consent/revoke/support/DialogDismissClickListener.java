package dk.dalveno.sundhed.ui.consent.revoke.support;

import android.app.Dialog;
import android.view.View;

import dk.dalveno.sundhed.ui.consent.revoke.ConsentRevokeFragment;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final ConsentRevokeFragment fragment;

    public DialogDismissClickListener(ConsentRevokeFragment consentRevokeFragment) {
        this.fragment = consentRevokeFragment;
    }

    @Override
    public final void onClick(View view) {
        ConsentRevokeFragment consentRevokeFragment = this.fragment;
        // A null getDialog() makes the click do nothing. Outside taps are disabled, so this listener is the
        // way to close the dialog.
        Dialog dialog = consentRevokeFragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
