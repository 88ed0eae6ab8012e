package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.dialog.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles three actionType values: AT_SETTINGS rebuilds settings, NEM_ID_LOGIN raises nemIdEvent,
 * and HOME requests home. Null and other values do nothing.
 */
public final class DialogResultClick implements View.OnClickListener {
    public final DialogFragment dialog;

    public DialogResultClick(DialogFragment dialogFragment) {
        this.dialog = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment fragment = this.dialog;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String str = fragment.actionType;
        if (str != null) {
            // The hash only pre-filters; equals confirms every match. Each constant is paired with
            // the literal in its branch, so a renamed literal needs its constant updated too.
            int hashCode = str.hashCode();
            if (hashCode != 2223327) {
                if (hashCode != 1276029902) {
                    if (hashCode == 2142789295 && str.equals("AT_SETTINGS")) {
                        Dialog dialogBox = fragment.getDialog();
                        if (dialogBox != null) {
                            dialogBox.dismiss();
                        }
                        NavController popController = NavHostFragment.findNavController(fragment);
                        Intrinsics.checkExpressionValueIsNotNull(popController, "NavHostFragment.findNavController(this)");
                        popController.popBackStack(R.id.settingsFragment, true);
                        NavController navigateController = NavHostFragment.findNavController(fragment);
                        Intrinsics.checkExpressionValueIsNotNull(navigateController, "NavHostFragment.findNavController(this)");
                        navigateController.navigate((int) R.id.settingsFragment, (Bundle) null);
                    }
                } else if (str.equals("NEM_ID_LOGIN")) {
                    // The dialog is not dismissed here. Navigation is left to whatever observes
                    // nemIdEvent.
                    fragment.getViewModel().nemIdEvent.setValue(true);
                }
            } else if (str.equals("HOME")) {
                fragment.getViewModel().requestHome();
            }
        }
    }
}
