/*
 * Observer that sets one text of the details binding from a flag: each change picks one of two
 * string resources, read through the fragment's resources.
 */
package nornero.viewmodel;

import androidx.lifecycle.Observer;

import app.ui.binding.BaseMessagesBinding;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.nornero.details.NorneRoDetailsFragment;

/**
 * Picks the text of the start-treatment card: true shows the medical hotline text, false the text
 * about specialists and private hospitals.
 */
public final class NorneRoHotlineObserver implements Observer {

    public final BaseMessagesBinding binding;
    public final NorneRoDetailsFragment fragment;

    public NorneRoHotlineObserver(BaseMessagesBinding binding, NorneRoDetailsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Only Boolean TRUE selects the hotline text; null, FALSE or any other value selects the
        // specialist text.
        boolean showHotline = Boolean.TRUE.equals(value);
        // subtitleView holds txt_start_treatment.
        binding.subtitleView.setText(fragment.getResources().getString(
                showHotline ? R.string.safe_medical_hotline : R.string.need_for_treatment_specialist_pvt_hospital));
    }
}
