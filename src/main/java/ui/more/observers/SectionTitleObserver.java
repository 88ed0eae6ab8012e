package ui.more.observers;

import androidx.lifecycle.Observer;

import app.ui.binding.MoreScreenBinding;

import dk.dalveno.sundhed.ui.more.MoreFragment;

/**
 * Shows the personal insurance block only for a non-empty number. Null or empty input leaves the
 * block's visibility and texts unchanged.
 */
public final class SectionTitleObserver implements Observer {
    public final MoreScreenBinding binding;

    @Override
    public final void onChanged(Object obj) {
        MoreScreenBinding moreScreenBinding = this.binding;
        String str = (String) obj;
        if (str != null && str.length() != 0) {
            moreScreenBinding.norneRoLayout.setVisibility(0);
            moreScreenBinding.personalPolicyNumberText.setText(str);
            // The label is always the same fixed text, whatever value was received.
            moreScreenBinding.policyNumberLabel.setText("Sundhed");
        }
    }

    public SectionTitleObserver(MoreScreenBinding moreScreenBinding) {
        this.binding = moreScreenBinding;
    }
}
