package ui.more.observers;

import androidx.lifecycle.Observer;

import app.ui.binding.MoreScreenBinding;

import dk.dalveno.sundhed.ui.more.MoreFragment;

/**
 * Shows the health insurance block only for a non-empty number. Null or empty input leaves the
 * block and its text unchanged.
 */
public final class InfoTextObserver implements Observer {
    public final MoreScreenBinding binding;

    @Override
    public final void onChanged(Object obj) {
        MoreScreenBinding moreScreenBinding = this.binding;
        String str = (String) obj;
        if (str != null && str.length() != 0) {
            moreScreenBinding.healthInsuranceLayout.setVisibility(0);
            moreScreenBinding.policyNumberText.setText(str);
        }
    }

    public InfoTextObserver(MoreScreenBinding moreScreenBinding) {
        this.binding = moreScreenBinding;
    }
}
