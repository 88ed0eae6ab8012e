/*
 * Navigates to the what-is-not-covered screen when the view model's gotoWhatIsNotCovered flag
 * becomes true, then resets the flag to false.
 */
package app.ui.healthinsurance;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.healthinsurance.HealthInsuranceFragment;

import androidx.lifecycle.Observer;

public final class WhatIsNotCoveredObserver implements Observer<Boolean> {
    public final HealthInsuranceFragment fragment;
    public WhatIsNotCoveredObserver(HealthInsuranceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean gotoWhatIsNotCovered) {
        if (gotoWhatIsNotCovered) {
          NavHostFragment.findNavController(this.fragment).navigate(R.id.action_healthInsuranceFragment_to_whatIsNotCoveredFragment, new Bundle(), null);
            // Cleared after navigating, because LiveData hands its latest value again to a
            // re-attached observer, and a stale true would repeat the navigation on return.
            this.fragment.getViewModel().gotoWhatIsNotCovered.setValue(false);
        }

    }
    }
