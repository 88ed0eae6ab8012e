/*
 * Opens the what-is-not-covered screen when true is emitted, then writes false to the view model's
 * unavailable LiveData so a re-delivered value does not navigate again.
 */
package app.coverage;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.nornero.main.NorneRoFragment;

public final class GoToWhatIsNotCoveredObserver implements Observer<Boolean> {
    public final NorneRoFragment fragment;

    public GoToWhatIsNotCoveredObserver(NorneRoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean gotoWhatIsNotCovered) {
        // A null value throws on unboxing, so only true or false may be posted.
        if (gotoWhatIsNotCovered) {
            NavHostFragment.findNavController(fragment).navigate(R.id.action_norneRoFragment_to_whatIsNotCoveredFragment,
                    new Bundle(), null);
            fragment.getViewModel().unavailable.setValue(false);
        }
    }
}
