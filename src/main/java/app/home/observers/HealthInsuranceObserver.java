/*
 * Routes an insurance request from the home screen by asking the fragment's hasBookableClaim and
 * hasPersonInsurance, then resets the request flag on the fragment's HomeViewModel. Each call of
 * onChanged with true navigates at most once.
 */
package app.home.observers;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.HomeFragment;

import androidx.lifecycle.Observer;

/**
 * Opens the customer's insurance: the selection screen when there is both a health and a personal
 * insurance, else the one there is. With neither, nothing opens.
 */
public final class HealthInsuranceObserver implements Observer<Boolean> {
    public final HomeFragment fragment;

    public HealthInsuranceObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Boolean open) {
        // False is the reset value written below and must not navigate.
        if (!Boolean.TRUE.equals(open)) {
            return;
        }
        NavController controller = NavHostFragment.findNavController(fragment);
        // Both are checked first; otherwise the single checks below would skip the selection.
        if (fragment.hasBookableClaim() && fragment.hasPersonInsurance()) {
            // Example: true and true lands here. True and false goes to the health insurance
            // screen, and false and true goes to norneRoFragment.
            controller.navigate(R.id.navigation_selection);
        } else if (fragment.hasBookableClaim()) {
            controller.navigate(R.id.healthInsuranceFragment);
        } else if (fragment.hasPersonInsurance()) {
            controller.navigate(R.id.norneRoFragment);
        }
        // This runs even when neither check holds, so a request with no insurance is dropped
        // rather than left pending.
        fragment.getHomeViewModel().navigateToInsurance.setValue(Boolean.FALSE);
    }
}
