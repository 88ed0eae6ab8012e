/*
 * Navigates from home to parorendeHotlineFragment when navigateToParorende becomes true, then
 * clears that flag on the fragment's HomeViewModel.
 */
package app.home.observers;

import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.HomeFragment;

import androidx.lifecycle.Observer;

/**
 * Opens the relatives (parorende) hotline screen.
 */
public final class ParorendeHotlineObserver implements Observer<Boolean> {
    public final HomeFragment fragment;

    public ParorendeHotlineObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Boolean open) {
        // False is the reset value written below and must not navigate.
        if (!Boolean.TRUE.equals(open)) {
            return;
        }
        NavHostFragment.findNavController(this.fragment).navigate(R.id.parorendeHotlineFragment);
        // Without this reset, the stored true would be delivered again to a new observer and would
        // navigate a second time.
        this.fragment.getHomeViewModel().navigateToParorende.setValue(Boolean.FALSE);
    }
}
