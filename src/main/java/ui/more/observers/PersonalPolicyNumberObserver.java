/*
 * Reveals the personal insurance block on the More screen when a policy number arrives. It writes
 * the number into the block's text and sets a fixed label beside it. The binding is supplied at
 * construction, and this observer only ever makes the block visible; nothing here hides it again.
 */
package ui.more.observers;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding.MoreScreenBinding;

/**
 * Shows the personal insurance block only for a non-empty number. Null or empty input leaves the
 * block's visibility and texts unchanged.
 */
public final class PersonalPolicyNumberObserver implements Observer {
    public final MoreScreenBinding binding;

    @Override
    public final void onChanged(Object value) {
        MoreScreenBinding moreScreenBinding = this.binding;
        String policyNumber = (String) value;
        // The length check treats an empty string like null, so both skip every view update below.
        if (policyNumber != null && policyNumber.length() != 0) {
            moreScreenBinding.norneRoLayout.setVisibility(View.VISIBLE);
            moreScreenBinding.personalPolicyNumberText.setText(policyNumber);
            // The label is always the same fixed text, whatever value was received.
            moreScreenBinding.policyNumberLabel.setText("Sundhed");
        }
    }

    public PersonalPolicyNumberObserver(MoreScreenBinding moreScreenBinding) {
        this.binding = moreScreenBinding;
    }
}
