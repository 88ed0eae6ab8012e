/*
 * Turns the view model's load-error flag into a one-time something-went-wrong dialog. On true it
 * hides progress and content, navigates to the dialog destination with DialogArgs, then resets
 * loadError. A false value does nothing, so only the change to true has an effect.
 */
package app.ui.healthinsurance;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.RecyclerBaseBinding;
import app.ui.dialog.DialogArgs;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.healthinsurance.HealthInsuranceFragment;

import androidx.lifecycle.Observer;

import java.util.HashMap;
import timber.log.Timber;

public final class ErrorObserver implements Observer<Boolean> {
    public final RecyclerBaseBinding binding;
    public final HealthInsuranceFragment fragment;

    public ErrorObserver(RecyclerBaseBinding viewBinding, HealthInsuranceFragment fragment) {
        this.binding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean showError) {
        if (showError) {
            // Progress and both content views are hidden before the dialog
            // opens.
            binding.progressBar.setVisibility(View.GONE);
            binding.contentView.setVisibility(View.GONE);
            binding.secondaryContentView.setVisibility(View.GONE);
            Timber.d("Showing something went wrong dialog");

            // dialogOptions selects the something_went_wrong variant, invalidCpr is passed
            // HEALTHINSURANCE, and source is left null.
            HashMap map = new HashMap<>();
            map.put("dialogOptions", "something_went_wrong");
            map.put("invalidCpr", "HEALTHINSURANCE");
            map.put("source", null);
            Bundle bundle = new DialogArgs(map, null).toBundle();
            NavHostFragment.findNavController(this.fragment).navigate(R.id.dialogFragment, bundle, null);
            // Resetting to false keeps a redelivered true, for example after the observer is
            // attached again, from opening the dialog a second time; the false sent back here
            // falls through the if.
            fragment.getViewModel().loadError.setValue(false);
        }
    }
    }
