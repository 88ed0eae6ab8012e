/*
 * Pops the back stack of the given health insurance fragment's navigation controller when the
 * attached view is clicked, returning to the previous destination.
 */
package app.ui.healthinsurance;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.ui.home.healthinsurance.HealthInsuranceFragment;

public final class BackClickListener implements View.OnClickListener {
    /**
     * The navigation controller is looked up from this fragment at each click, so the fragment
     * must still be inside a navigation host then.
     */
    public final HealthInsuranceFragment fragment;

    public BackClickListener(HealthInsuranceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        NavHostFragment.findNavController(fragment).popBackStack();
    }
}
