/*
 * Watches the view model's showError flag, which HotlineInfoCallback raises when the hotline
 * request fails or returns a non-success code, and turns it into a navigation to the dialog
 * destination.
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

import timber.log.Timber;

/**
 * Follows the same steps as the no-internet observer but uses something_went_wrong options. It
 * afterwards resets showError.
 */
public final class HotlineErrorObserver implements Observer {
    public final SafeHotlineBaseBinding binding;
    public final MedicalHotlineFragment fragment;

    public HotlineErrorObserver(SafeHotlineBaseBinding binding, MedicalHotlineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean showError = (Boolean) o;
        if (showError) {
            // Hiding the progress bar and both content layouts leaves nothing of the half-loaded
            // screen behind the dialog, whatever loading state came before.
            binding.progressBar.setVisibility(View.GONE);
            binding.layoutHotline.setVisibility(View.GONE);
            binding.layoutBottom.setVisibility(View.GONE);
            Timber.d("Showing something went wrong dialog");
            // DialogArgs turns this map into the bundle passed to the dialog destination. source
            // is put with a null value, so the key is still present in the map.
            HashMap map = new HashMap<>();
            map.put("dialogOptions", "something_went_wrong");
            map.put("invalidCpr", "HOTLINE_CONTENT");
            map.put("source", null);
            Bundle bundle = new DialogArgs(map, null).toBundle();
            NavHostFragment.findNavController(fragment).navigate(R.id.dialogFragment, bundle, null);
            // Resetting the flag stops a redelivered TRUE from opening the dialog again when the
            // observer re-attaches.
            fragment.getViewModel().showError.setValue(Boolean.FALSE);
        }
    }
}
