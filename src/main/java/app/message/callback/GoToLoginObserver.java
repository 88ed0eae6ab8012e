/*
 * Reacts to a true login flag from the profile fragment's view model by moving to the login screen
 * and then clearing the flag; a false value does nothing.
 */
package app.message.callback;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.profile.ProfileFragment;

public final class GoToLoginObserver implements Observer {
    public final ProfileFragment fragment;

    public GoToLoginObserver(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean gotoLogin = (Boolean) value;
        if (gotoLogin) {
            NavController controller = NavHostFragment.findNavController(this.fragment);
            // The inclusive pop drops any existing login entry and everything above it, so the
            // following navigate leaves a single login screen.
            controller.popBackStack(R.id.loginFragment, true);
            NavHostFragment.findNavController(this.fragment).navigate(R.id.loginFragment, null, null);
            // Resetting to false stops the jump repeating; the false emission this triggers
            // reaches this observer and is ignored.
            this.fragment.getViewModel().gotoLoginData.setValue(Boolean.FALSE);
        }
    }
}
