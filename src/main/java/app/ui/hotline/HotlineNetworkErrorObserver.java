/*
 * Opens the no-internet dialog when the view model's showNoInternet flag turns true, which
 * HotlineViewModel sets when no hotline info is stored and the network is unavailable.
 */
package app.ui.hotline;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.SafeHotlineBaseBinding;
import app.ui.dialog.DialogArgs;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.medicalhotline.MedicalHotlineFragment;

import java.util.HashMap;

public final class HotlineNetworkErrorObserver implements Observer {
    public final SafeHotlineBaseBinding binding;
    public final MedicalHotlineFragment fragment;

    public HotlineNetworkErrorObserver(SafeHotlineBaseBinding binding, MedicalHotlineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean showNetworkError = (Boolean) o;
        if (showNetworkError) {
            // The three views are hidden so the dialog is not shown over a partly built screen.
            binding.progressBar.setVisibility(View.GONE);
            binding.layoutHotline.setVisibility(View.GONE);
            binding.layoutBottom.setVisibility(View.GONE);
            HashMap map = new HashMap<>();
            // Uses the same argument keys as the something_went_wrong dialog; only dialogOptions
            // differs.
            map.put("dialogOptions", "no_internet");
            map.put("invalidCpr", "HOTLINE_CONTENT");
            map.put("source", null);
            Bundle bundle = new DialogArgs(map, null).toBundle();
            NavHostFragment.findNavController(fragment).navigate(R.id.dialogFragment, bundle, null);
            // Resetting the flag consumes the event, so re-observing does not open the dialog
            // again.
            fragment.getViewModel().showNoInternet.setValue(Boolean.FALSE);
        }
    }
}
