/*
 * Reacts to the view model's general error flag. On TRUE it hides the progress and both content
 * views, logs the event and opens the shared dialog destination with the something-went-wrong
 * option. It then clears errorDialogVisible.
 */
package app.insurance.coverage;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.PiSubpageBaseBinding;
import app.ui.dialog.DialogArgs;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.nornero.subpage.NorneRoSubFragment;

import androidx.lifecycle.Observer;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class SomethingWentWrongObserver implements Observer<Boolean> {
    public final PiSubpageBaseBinding binding;
    public final NorneRoSubFragment fragment;

    public SomethingWentWrongObserver(final PiSubpageBaseBinding binding, final NorneRoSubFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Boolean showError) {
        // A null value throws when it is unboxed here; FALSE, which is also the starting value,
        // does nothing.
        if (showError) {
            binding.progressView.setVisibility(View.GONE);
            binding.contentView.setVisibility(View.GONE);
            binding.secondaryContentView.setVisibility(View.GONE);
            Timber.d("Showing something went wrong dialog");
            final HashMap map = new HashMap<>();
            // Apart from the dialog option, these arguments are the same ones NetworkErrorObserver
            // sends.
            map.put("dialogOptions", "something_went_wrong");
            map.put("invalidCpr", "NORNERO");
            map.put("source", null);
            final Bundle bundle = new DialogArgs(map, null).toBundle();
            NavHostFragment.findNavController(fragment).navigate(R.id.dialogFragment, bundle, null);
            final NorneRoSubViewModel viewModel = fragment.viewModel;
            if (viewModel != null) {
                // Setting the flag back to FALSE stops a later delivery of the old TRUE, for
                // example after the view is rebuilt, from opening the dialog again. The reset
                // itself comes back here as FALSE, which does nothing.
                viewModel.errorDialogVisible.setValue(Boolean.FALSE);
                return;
            }
            // Without a view model the helper throws, naming norneRoViewModel, so the
            // throw null after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("norneRoViewModel");
            throw null;
        }
    }
}
