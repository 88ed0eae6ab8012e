/*
 * Click listener that pops the top entry off the navigation back stack of the details fragment.
 */
package nornero.viewmodel;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.ui.home.nornero.details.NorneRoDetailsFragment;

/**
 * Returns to the screen the details were opened from: the overview or a group's sub page.
 */
public final class NorneRoBackClickListener implements View.OnClickListener {

    public final NorneRoDetailsFragment fragment;

    public NorneRoBackClickListener(NorneRoDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // popBackStack returns false when there is nothing to pop; the result is ignored, so in
        // that case the click has no effect.
        NavHostFragment.findNavController(fragment).popBackStack();
    }
}
