/*
 * On a true emission, hides the progress bar and both containers, logs, and opens the dialog
 * destination with the "something_went_wrong" option. It then sets the view model's isReady back
 * to false, the flag the request callbacks raise to true on failure, so the same value does not
 * reopen the dialog. False does nothing.
 */
package app.coverage;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.BaseHealthInsuranceBinding;
import app.ui.dialog.DialogArgs;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.nornero.main.NorneRoFragment;

import java.util.HashMap;

import timber.log.Timber;

public final class SomethingWentWrongObserver implements Observer<Boolean> {
    public final BaseHealthInsuranceBinding binding;
    public final NorneRoFragment fragment;

    public SomethingWentWrongObserver(BaseHealthInsuranceBinding binding, NorneRoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean showError) {
        if (showError) {
            binding.progressBar.setVisibility(View.GONE);
            binding.parentContainer.setVisibility(View.GONE);
            binding.topContainer.setVisibility(View.GONE);

            Timber.d("Showing something went wrong dialog");

            // Same arguments as the network error dialog apart from the "dialogOptions" value.
            HashMap map = new HashMap();
            map.put("dialogOptions", "something_went_wrong");
            map.put("invalidCpr", "NORNERO");
            map.put("source", null);
            Bundle bundle = new DialogArgs(map, null).toBundle();

            NavHostFragment.findNavController(fragment)
                    .navigate(R.id.dialogFragment, bundle, null);
            fragment.getViewModel().isReady.setValue(false);
        }
    }
}
