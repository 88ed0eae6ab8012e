/*
 * Watches navigateToProfile and, on true, navigates to profileFragment with a one-entry argument
 * bundle. It then clears the flag through the fragment's HomeViewModel.
 */
package app.home.observers;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.HomeFragment;

import androidx.lifecycle.Observer;

/**
 * Opens the profile screen with "source" = "home".
 */
public final class ProfileObserver implements Observer<Boolean> {
    public final HomeFragment fragment;

    public ProfileObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Boolean open) {
        // False is the reset value written below and must not navigate.
        if (!Boolean.TRUE.equals(open)) {
            return;
        }
        // The bundle is built fresh on each request, so no argument carries over between
        // navigations.
        Bundle bundle = new Bundle();
        bundle.putString("source", "home");
        NavHostFragment.findNavController(this.fragment).navigate(R.id.profileFragment, bundle);
        // The reset comes after navigate, so the flag is false again once the profile screen is on
        // the back stack.
        this.fragment.getHomeViewModel().navigateToProfile.setValue(Boolean.FALSE);
    }
}
