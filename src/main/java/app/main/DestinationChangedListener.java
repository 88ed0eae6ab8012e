/*
 * Keeps the bottom navigation bar in step with the current destination. Each time the controller
 * moves, the new destination id is checked against a fixed set of full-screen destinations such as
 * login, splash, dialogs and consent. Those hide the bar through the activity, and any other
 * destination makes it visible again.
 */
package app.main;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import dk.dalveno.sundhed.MainActivity;
import dk.dalveno.sundhed.sund.R;

import timber.log.Timber;

public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public DestinationChangedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {

        Timber.d("Input destination : " + destination.getId() + " ");

        int id = destination.getId();
        // The ids are not constants here (the R class is built with non-constant ids), so no switch.
        if (id == R.id.loginFragment
                || id == R.id.splashFragment
                || id == R.id.profileFragment
                || id == R.id.messagesFragment
                || id == R.id.messageDetailsFragment
                || id == R.id.settingsFragment
                || id == R.id.biometricLoginFragment
                || id == R.id.loginOptionFragment
                || id == R.id.webFragment
                || id == R.id.dialogFragment
                || id == R.id.consentFragment
                || id == R.id.consentRevokeFragment) {
                // Hiding goes through the activity's own method, while showing sets navView
                // visible directly, so each destination change applies the state again even when
                // it is already in place.
                activity.hideBottomNavigationView();
        } else {

                activity.navView.setVisibility(View.VISIBLE);

        }

    }
}
