/*
 * Click handler that leaves the profile screen and lands on either the Home or More tab, chosen by
 * what sits under the profile screen on the back stack. It pops once, reads the new current
 * destination, then clears that tab's entry and navigates to it afresh.
 */
package app.message.callback;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.profile.ProfileFragment;

import timber.log.Timber;

public final class HomeMoreClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public HomeMoreClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileFragment fragment = this.fragment;
        // This pop has to come first, because the destination read next must be the one beneath
        // the profile screen.
        NavHostFragment.findNavController(fragment).popBackStack();
        androidx.navigation.NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        Integer destinationId;
        if (destination == null) {
            destinationId = null;
        } else {
            destinationId = destination.getId();
        }
        // Return to the tab the profile screen was opened from
        if (destinationId == null || destinationId.intValue() != R.id.navigation_home) {
            Timber.d("Moving to More");
            NavController controller = NavHostFragment.findNavController(fragment);
            controller.popBackStack(R.id.navigation_more, true);
            NavHostFragment.findNavController(fragment).navigate(R.id.navigation_more, null, null);
        } else {
            Timber.d("Moving to Home");
            NavController controller = NavHostFragment.findNavController(fragment);
            controller.popBackStack(R.id.navigation_home, true);
            NavHostFragment.findNavController(fragment).navigate(R.id.navigation_home, null, null);
        }
    }
}
