/*
 * Reveals the health insurance block on the More screen once a policy number is emitted, and
 * writes the number into its text view. Like the personal variant, it can only turn the block
 * visible; nothing here sets it back.
 */
package ui.more.observers;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding.MoreScreenBinding;

/**
 * Shows the health insurance block only for a non-empty number. Null or empty input leaves the
 * block and its text unchanged.
 */
public final class PolicyNumberObserver implements Observer {
    public final MoreScreenBinding binding;

    @Override
    public final void onChanged(Object value) {
        MoreScreenBinding moreScreenBinding = this.binding;
        String policyNumber = (String) value;
        // Both updates happen only when the number has at least one character. Visibility is set
        // first, then the text.
        if (policyNumber != null && policyNumber.length() != 0) {
            moreScreenBinding.healthInsuranceLayout.setVisibility(View.VISIBLE);
            moreScreenBinding.policyNumberText.setText(policyNumber);
        }
    }

    public PolicyNumberObserver(MoreScreenBinding moreScreenBinding) {
        this.binding = moreScreenBinding;
    }
}
