/*
 * Navigates from the NorneRo screen to the personal sub-insurance screen whenever a string
 * arrives, passing it as the string argument "coverageContent". The value goes through a map and
 * then a Bundle, in the same shape as ActionNorneRoToPersonalContent's getArguments.
 */
package app.coverage;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.nornero.main.NorneRoFragment;

import java.util.HashMap;

public final class CoverageContentObserver implements Observer<String> {
    public final NorneRoFragment fragment;

    public CoverageContentObserver(NorneRoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final String coverageContent) {
        NavController controller = NavHostFragment.findNavController(fragment);
        final HashMap arguments = new HashMap();
        // A null emission throws IllegalArgumentException instead of navigating, so only non-null
        // values may be posted to the observed LiveData.
        if (coverageContent == null) {
            throw new IllegalArgumentException("Argument \"coverageContent\" is marked as non-null but was passed a null value.");
        }
        arguments.put("coverageContent", coverageContent);
        Bundle bundle = new Bundle();
        if (arguments.containsKey("coverageContent")) {
            bundle.putString("coverageContent",
                    (String) arguments.get("coverageContent"));
        }
        controller.navigate(R.id.action_norneRoFragment_to_personalSubInsuranceFragment,
                bundle, null);
    }
}
