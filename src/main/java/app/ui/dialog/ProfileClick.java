/*
 * Click listener that clears the stored hotline consent through the view model and then returns to
 * the profile screen.
 */
package app.ui.dialog;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.dialog.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileClick implements View.OnClickListener {
    public final DialogFragment dialog;

    public ProfileClick(DialogFragment dialogFragment) {
        this.dialog = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment fragment = this.dialog;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Consent is cleared before the back stack changes. apply updates the in-memory
        // preferences at once, so the change is in place when the pop runs.
        fragment.getViewModel().clearHotlineConsent();
        NavController navController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        // With inclusive false, profileFragment stays and only entries above it are popped. If it
        // is not on the stack, nothing is popped.
        navController.popBackStack(R.id.profileFragment, false);
    }
}
