/*
 * Observer of loginEvent. On true, it replaces any login screen on the back stack with a fresh one
 * and resets the event to false.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.dialog.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LoginObserver implements Observer<Boolean> {
    public final DialogFragment dialog;

    public LoginObserver(DialogFragment dialogFragment) {
        this.dialog = dialogFragment;
    }

    @Override
    public final void onChanged(Boolean gotoLogin) {
        DialogFragment fragment = this.dialog;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(gotoLogin, "gotoLogin");
        if (gotoLogin.booleanValue()) {
            // The inclusive pop removes the existing login entry and everything above it. If none
            // is on the stack, nothing is popped and navigate just adds one.
            NavHostFragment.findNavController(fragment).popBackStack(R.id.loginFragment, true);
            NavHostFragment.findNavController(fragment).navigate(R.id.loginFragment, null);
            // Resetting to false keeps the stored true from re-running this navigation for a later
            // observer.
            fragment.getViewModel().loginEvent.setValue(false);
        }
    }
}
