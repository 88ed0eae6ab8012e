/*
 * On a true emission, hides the progress bar and both content containers and opens the dialog
 * destination with the "no_internet" option, then resets the view model's noConnection to false so
 * the same value does not reopen the dialog. False does nothing.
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

public final class NetworkErrorObserver implements Observer<Boolean> {
    public final BaseHealthInsuranceBinding binding;
    public final NorneRoFragment fragment;

    public NetworkErrorObserver(BaseHealthInsuranceBinding binding, NorneRoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean showNetworkError) {
        if (showNetworkError) {
            binding.progressBar.setVisibility(View.GONE);
            binding.parentContainer.setVisibility(View.GONE);
            binding.topContainer.setVisibility(View.GONE);

            // The map feeds DialogArgs.toBundle; "source" is added with an explicit null value and
            // "invalidCpr" is set to "NORNERO".
            HashMap map = new HashMap();
            map.put("dialogOptions", "no_internet");
            map.put("invalidCpr", "NORNERO");
            map.put("source", null);
            Bundle bundle = new DialogArgs(map, null).toBundle();

            NavHostFragment.findNavController(fragment).navigate(R.id.dialogFragment, bundle, null);
            fragment.getViewModel().noConnection.setValue(false);
        }
    }
}
