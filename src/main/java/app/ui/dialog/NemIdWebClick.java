/*
 * Click listener that closes the dialog and opens the web destination with Web_Url NEM_ID_LOGIN.
 * It builds its arguments through Outline.popBackStackArgs, as NemIdObserver does.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import common.util.Outline;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.dialog.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NemIdWebClick implements View.OnClickListener {
    public final DialogFragment dialog;

    public NemIdWebClick(DialogFragment dialogFragment) {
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
        // No popBackStack() call appears here. Instead, the web destination id and true go to
        // Outline.popBackStackArgs together with the Web_Url pair.
        Bundle bundle = Outline.toArgsBundle(Outline.popBackStackArgs(fragment, R.id.webFragment, true, "Web_Url", "NEM_ID_LOGIN"), null,
                "Builder(\"NEM_ID_LOGIN\").build().toBundle()");
        NavHostFragment.findNavController(fragment).navigate(R.id.webFragment, bundle);
    }
}
