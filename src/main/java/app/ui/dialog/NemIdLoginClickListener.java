/*
 * Sends the user from the dialog to the NEM_ID_LOGIN web page: it dismisses the dialog when there
 * is one, pops the top back-stack entry, then navigates to the web screen with Web_Url set to
 * NEM_ID_LOGIN.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.shared.util.outline.Outline;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.dialog.DialogFragment;

import java.util.HashMap;

public final class NemIdLoginClickListener implements View.OnClickListener {

    public final DialogFragment dialog;

    public NemIdLoginClickListener(DialogFragment dialogFragment) {
        this.dialog = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment dialogFragment = this.dialog;
        Dialog dialog = dialogFragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }

        // The pop runs after the dismiss and before the navigate, so the web screen takes the
        // place of the popped entry instead of stacking on top of it.
        NavHostFragment.findNavController(dialogFragment).popBackStack();

        HashMap map = new HashMap();
        map.put("Web_Url", "NEM_ID_LOGIN");
        Bundle toBundle = Outline.buildBundle(map, null, "Builder(\"NEM_ID_LOGIN\").build().toBundle()");
        NavHostFragment.findNavController(dialogFragment).navigate(R.id.webFragment, toBundle, null);
    }
}
