/*
 * Click listener with two outcomes chosen by actionType. AT_SETTINGS closes the dialog and
 * rebuilds the settings screen. Any other value, null included, asks the view model for the home
 * screen without closing the dialog here.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.dialog.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClick implements View.OnClickListener {
    public final DialogFragment dialog;

    public SettingsClick(DialogFragment dialogFragment) {
        this.dialog = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment fragment = this.dialog;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Intrinsics.areEqual is null-safe, so a null actionType compares unequal and falls
        // through to requestHome.
        if (Intrinsics.areEqual(fragment.actionType, "AT_SETTINGS")) {
            Dialog dialogBox = fragment.getDialog();
            if (dialogBox != null) {
                dialogBox.dismiss();
            }
            NavController popController = NavHostFragment.findNavController(fragment);
            Intrinsics.checkExpressionValueIsNotNull(popController, "NavHostFragment.findNavController(this)");
            // Popping settingsFragment inclusive and then navigating to it again puts a fresh
            // settings instance where the old one was.
            popController.popBackStack(R.id.settingsFragment, true);
            NavController navigateController = NavHostFragment.findNavController(fragment);
            Intrinsics.checkExpressionValueIsNotNull(navigateController, "NavHostFragment.findNavController(this)");
            navigateController.navigate(R.id.settingsFragment, null);
            return;
        }
        // This line is reached for every actionType other than AT_SETTINGS. The move itself
        // happens in the observer of homeEvent.
        fragment.getViewModel().requestHome();
    }
}
