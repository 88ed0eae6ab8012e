/*
 * On a tap, dismisses the dialog if there is one, pops the top back-stack entry, and opens the web
 * screen with Web_Url set to NEM_ID_LOGIN. Its click handling matches NemIdLoginClickListener step
 * for step.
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

public final class NemIdLoginAltClickListener implements View.OnClickListener {

    public final DialogFragment dialog;

    public NemIdLoginAltClickListener(DialogFragment dialogFragment) {
        this.dialog = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment dialogFragment = this.dialog;
        Dialog dialog = dialogFragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }

        // Popping before navigating means Back from the web screen does not return to the popped
        // entry; the NEM_ID_LOGIN case of the action listener skips this pop.
        NavHostFragment.findNavController(dialogFragment).popBackStack();

        HashMap map = new HashMap();
        map.put("Web_Url", "NEM_ID_LOGIN");
        Bundle toBundle = Outline.buildBundle(map, null, "Builder(\"NEM_ID_LOGIN\").build().toBundle()");
        NavHostFragment.findNavController(dialogFragment).navigate(R.id.webFragment, toBundle, null);
    }
}
