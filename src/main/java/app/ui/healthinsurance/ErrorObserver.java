package app.ui.healthinsurance;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.RecyclerBaseBinding;
import app.ui.dialog.DialogArgs;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.healthinsurance.HealthInsuranceFragment;

import g.p.s;

import java.util.HashMap;

/**
 * Mirrors NetworkErrorObserver but opens the dialog with the something_went_wrong option.
 */
public final class ErrorObserver implements s {
    public final RecyclerBaseBinding binding;
    public final HealthInsuranceFragment fragment;

    public ErrorObserver(RecyclerBaseBinding viewBinding, HealthInsuranceFragment fragment) {
        this.binding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public final void c(Object o) {
        Boolean showError = (Boolean) o;
        if (showError) {
            // 8 equals View.GONE. Progress and both content views are hidden before the dialog
            // opens.
            binding.progressBar.setVisibility(8);
            binding.contentView.setVisibility(8);
            binding.secondaryContentView.setVisibility(8);
            n.a.a.a("Showing something went wrong dialog", new Object[0]);

            HashMap map = new HashMap<>();
            map.put("dialogOptions", "something_went_wrong");
            map.put("invalidCpr", "HEALTHINSURANCE");
            map.put("source", null);
            Bundle bundle = new DialogArgs(map, null).toBundle();
            NavHostFragment.findNavController(this.fragment).navigate(R.id.dialogFragment, bundle, null);
            // false is passed back to loadError after navigating; a false value takes no action
            // here.
            fragment.getViewModel().loadError.i(false);
        }
    }
    }
