/*
 * Click listener that acts on the fragment's actionType for three values. HOME asks the view model
 * for the home screen, and NEM_ID_LOGIN sets the view model's nemIdEvent to true. AT_SETTINGS
 * closes the dialog and rebuilds the settings screen. Only the AT_SETTINGS branch dismisses the
 * dialog or navigates here; the other two leave that to observers of the view model's events. A
 * null or other value does nothing.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.dialog.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogResultClick implements View.OnClickListener {
    public final DialogFragment dialog;

    public DialogResultClick(DialogFragment dialogFragment) {
        this.dialog = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment fragment = this.dialog;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String actionType = fragment.actionType;
        if (actionType != null) {
            // The string's hashCode narrows the choice to one candidate and equals confirms it, so
            // a different string with a colliding hash falls through without action.
            int hashCode = actionType.hashCode();
            if (hashCode != 2223327) {
                if (hashCode != 1276029902) {
                    if (hashCode == 2142789295 && actionType.equals("AT_SETTINGS")) {
                        Dialog dialogBox = fragment.getDialog();
                        if (dialogBox != null) {
                            dialogBox.dismiss();
                        }
                        NavController popController = NavHostFragment.findNavController(fragment);
                        Intrinsics.checkExpressionValueIsNotNull(popController, "NavHostFragment.findNavController(this)");
                        // The inclusive pop removes the existing settings entry and everything
                        // above it, then navigate pushes a fresh settings screen.
                        popController.popBackStack(R.id.settingsFragment, true);
                        NavController navigateController = NavHostFragment.findNavController(fragment);
                        Intrinsics.checkExpressionValueIsNotNull(navigateController, "NavHostFragment.findNavController(this)");
                        navigateController.navigate(R.id.settingsFragment, null);
                    }
                } else if (actionType.equals("NEM_ID_LOGIN")) {
                    fragment.getViewModel().nemIdEvent.setValue(true);
                }
            } else if (actionType.equals("HOME")) {
                fragment.getViewModel().requestHome();
            }
        }
    }
}
