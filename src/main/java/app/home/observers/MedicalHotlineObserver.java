package app.home.observers;

import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.HomeFragment;

import g.p.s;

/**
 * Opens the medical hotline screen.
 */
public final class MedicalHotlineObserver implements s<Boolean> {
    public final HomeFragment fragment;

    public MedicalHotlineObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // g.p.s
    public final void c(Boolean open) {
        // False is the reset value written below and must not navigate.
        if (!Boolean.TRUE.equals(open)) {
            return;
        }
        NavHostFragment.findNavController(this.fragment).navigate(R.id.medicalHotlineFragment);
        this.fragment.getHomeViewModel().navigateToHotline.i(Boolean.FALSE);
    }
}
