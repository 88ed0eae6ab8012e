/*
 * Routes a click on the profile screen's insurance entry by which insurance types the fragment
 * reports: both open a selection screen, exactly one opens that type's own screen, and neither
 * leaves the click without effect.
 */
package app.message.callback;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.profile.ProfileFragment;

public final class InsuranceClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public InsuranceClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileFragment fragment = this.fragment;
        // The combined check must precede the single checks, or a customer with both types would
        // skip the selection screen.
        if (fragment.hasHealthInsurance() && fragment.hasNorneRo()) {
            NavController controller = NavHostFragment.findNavController(fragment);
            controller.navigate(R.id.action_profileFragment_to_selectionInsuranceFragment, new Bundle(), null);
        } else if (fragment.hasHealthInsurance()) {
            NavController controller = NavHostFragment.findNavController(fragment);
            controller.navigate(R.id.action_profileFragment_to_healthInsuranceFragment, new Bundle(), null);
        } else if (fragment.hasNorneRo()) {
            NavController controller = NavHostFragment.findNavController(fragment);
            controller.navigate(R.id.action_profileFragment_to_norneroFragment, new Bundle(), null);
        }
    }
}
