/*
 * On click, pops the back stack down to the health insurance screen and leaves that screen on top.
 */
package app.healthinsurance.details;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.healthinsurancedetails.HealthInsuranceDetailsFragment;

public final class NavigateBackClickListener implements View.OnClickListener {

    public final HealthInsuranceDetailsFragment fragment;

    public NavigateBackClickListener(HealthInsuranceDetailsFragment healthInsuranceDetailsFragment) {
        this.fragment = healthInsuranceDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Passing false for inclusive keeps healthInsuranceFragment itself. If that destination is
        // not on the back stack, popBackStack returns false and nothing is popped.
        NavHostFragment.findNavController(fragment).popBackStack(R.id.healthInsuranceFragment, false);
    }

}
