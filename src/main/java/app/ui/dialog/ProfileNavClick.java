/*
 * Click listener with the same steps as ProfileClick: it clears the hotline consent in
 * preferences, then pops back to the profile screen.
 */
package app.ui.dialog;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.dialog.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileNavClick implements View.OnClickListener {
    public final DialogFragment dialog;

    public ProfileNavClick(DialogFragment dialogFragment) {
        this.dialog = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment fragment = this.dialog;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Clearing runs first, so the preference change is made before any navigation happens.
        fragment.getViewModel().clearHotlineConsent();
        NavController findNavController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        // With inclusive false, the profile entry itself stays and only the entries above it are
        // removed. If it is absent, the call pops nothing.
        findNavController.popBackStack(R.id.profileFragment, false);
    }
}
