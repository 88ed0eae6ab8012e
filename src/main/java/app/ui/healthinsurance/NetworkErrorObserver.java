/*
 * Shows the no-internet dialog when the view model's noConnection flag turns true. Progress and
 * both content views are hidden, the dialog destination opens with DialogArgs, and the flag is
 * reset to false. It matches ErrorObserver apart from the dialog option and the flag it clears.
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

public final class NetworkErrorObserver implements Observer<Boolean> {
    public final RecyclerBaseBinding binding;
    public final HealthInsuranceFragment fragment;

    public NetworkErrorObserver(RecyclerBaseBinding viewBinding, HealthInsuranceFragment fragment) {
        this.binding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean showNetworkError) {
        if (showNetworkError) {
            binding.progressBar.setVisibility(View.GONE);

            // Content View
            binding.contentView.setVisibility(View.GONE);
            // Content is hidden so nothing stays visible behind the dialog.
            binding.secondaryContentView.setVisibility(View.GONE);

            // dialogOptions no_internet picks the dialog variant; invalidCpr and source are passed
            // as in ErrorObserver.
            HashMap map = new HashMap<>();
            map.put("dialogOptions", "no_internet");
            map.put("invalidCpr", "HEALTHINSURANCE");
            map.put("source", null);
            Bundle bundle = new DialogArgs(map, null).toBundle();
            NavHostFragment.findNavController(this.fragment).navigate(R.id.dialogFragment, bundle, null);
            // Reset so a redelivered true does not open the dialog again; the false change that
            // follows is ignored above.
            fragment.getViewModel().noConnection.setValue(false);
        }

    }
}
