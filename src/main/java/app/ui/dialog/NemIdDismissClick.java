/*
 * Click listener that closes the dialog, pops the top back-stack entry and opens the web
 * destination with Web_Url set to NEM_ID_LOGIN. These are the same steps as the NEM_ID_LOGIN case
 * of DialogActionClick, but without checking actionType.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import common.util.Outline;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.dialog.DialogFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class NemIdDismissClick implements View.OnClickListener {
    public final DialogFragment dialog;

    public NemIdDismissClick(DialogFragment dialogFragment) {
        this.dialog = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment fragment = this.dialog;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Dialog dialogBox = fragment.getDialog();
        if (dialogBox != null) {
            dialogBox.dismiss();
        }
        // The pop happens before navigate, so the web screen is pushed without the entry that was
        // on top.
        NavHostFragment.findNavController(fragment).popBackStack();
        // Outline.toArgsBundle turns this one-entry map into the arguments Bundle.
        HashMap map = new HashMap<>();
        map.put("Web_Url", "NEM_ID_LOGIN");
        Bundle bundle = Outline.toArgsBundle(map, null, "Builder(\"NEM_ID_LOGIN\").build().toBundle()");
        NavHostFragment.findNavController(fragment).navigate(R.id.webFragment, bundle);
    }
}
