/*
 * Observes the navigation event of the splash view model, which SplashRunnable raises.
 */
package app.client.core.ui.splash;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.splash.SplashFragment;

import timber.log.Timber;

/**
 * Leaves the splash for the welcome screen once the splash time is over. When MainActivity's
 * session rules have already moved on from the splash (a logged-in user), it does nothing.
 */
public final class SplashObserver implements Observer<Boolean> {
    public final SplashFragment fragment;

    public SplashObserver(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean navigate) {
        if (!Boolean.TRUE.equals(navigate)) {
            return;
        }
        // Reset before anything else, so LiveData does not hand true to a re-attached observer and
        // trigger a second navigation.
        fragment.getViewModel().navigation.setValue(Boolean.FALSE);
        NavController navController = NavHostFragment.findNavController(fragment);
        NavDestination current = navController.getCurrentDestination();
        // Navigating away from any other destination would move a user who has already left the
        // splash.
        if (current == null || current.getId() != R.id.splashFragment) {
            Timber.d("Splash already left");
            return;
        }
        // The splash is taken off the back stack, so back never returns to it.
        NavOptions options = new NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build();
        // Goes to the login destination with the splash popped inclusively.
        navController.navigate(R.id.loginFragment, null, options);
    }
}
