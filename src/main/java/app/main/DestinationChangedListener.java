package app.main;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import dk.dalveno.sundhed.MainActivity;
import dk.dalveno.sundhed.sund.R;

import n.a.a;

public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public DestinationChangedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {

        a.a("Input destination : " + destination.getId() + " ");

        // Every destination not listed shows the bar, so a new full-screen destination must be
        // added here.
        switch (destination.getId()) {

            case R.id.loginFragment:
            case R.id.splashFragment:
            case R.id.profileFragment:
            case R.id.messagesFragment:
            case R.id.messageDetailsFragment:
            case R.id.settingsFragment:
            case R.id.biometricLoginFragment:
            case R.id.loginOptionFragment:
            case R.id.webFragment:
            case R.id.dialogFragment:
            case R.id.consentFragment:
            case R.id.consentRevokeFragment:
                activity.hideBottomNavigationView();
                break;

            default:
                // Set on each change, so returning from a listed screen brings the bar back.
                activity.navView.setVisibility(View.VISIBLE);

        }

    }
}
