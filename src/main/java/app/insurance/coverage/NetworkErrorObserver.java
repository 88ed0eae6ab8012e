/*
 * Reacts to the view model's network error flag. On TRUE it hides the progress and both content
 * views and opens the shared dialog destination with the no-internet option. It then sets the flag
 * back to FALSE.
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

public final class NetworkErrorObserver implements Observer<Boolean> {
    public final PiSubpageBaseBinding binding;
    public final NorneRoSubFragment fragment;

    public NetworkErrorObserver(final PiSubpageBaseBinding binding,
            final NorneRoSubFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Boolean showNetworkError) {
        // A null value throws when it is unboxed here; a FALSE value does nothing.
        if (showNetworkError) {
            binding.progressView.setVisibility(View.GONE);
            binding.contentView.setVisibility(View.GONE);
            binding.secondaryContentView.setVisibility(View.GONE);
            final HashMap map = new HashMap<>();
            // These three entries are the arguments the dialog destination receives through
            // DialogArgs.
            map.put("dialogOptions", "no_internet");
            map.put("invalidCpr", "NORNERO");
            map.put("source", null);
            final Bundle bundle = new DialogArgs(map, null).toBundle();
            NavHostFragment.findNavController(fragment).navigate(R.id.dialogFragment, bundle, null);
            final NorneRoSubViewModel viewModel = fragment.viewModel;
            if (viewModel != null) {
                // Resetting the flag stops a later delivery of the old TRUE from opening the
                // dialog again. The reset itself comes back here as FALSE, which does nothing.
                viewModel.networkError.setValue(Boolean.FALSE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("norneRoViewModel");
            throw null;
        }
    }
}
