package app.home.observers;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.HomeFragment;

import g.p.s;

/**
 * Opens the profile screen with "source" = "home".
 */
public final class ProfileObserver implements s<Boolean> {
    public final HomeFragment fragment;

    public ProfileObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // g.p.s
    public final void c(Boolean open) {
        // False is the reset value written below and must not navigate.
        if (!Boolean.TRUE.equals(open)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("source", "home");
        NavHostFragment.findNavController(this.fragment).navigate(R.id.profileFragment, bundle);
        this.fragment.getHomeViewModel().navigateToProfile.i(Boolean.FALSE);
    }
}
