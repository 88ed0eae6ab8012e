/*
 * Switches between a loading state and the checkbox area: true shows the progress bar and hides
 * the checkboxes, false does the reverse. After each change exactly one of the two is visible.
 */
package app.consent;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding.ConsentBinding;

public final class ProgressBarObserver implements Observer<Boolean> {
    public final ConsentBinding binding;

    public ProgressBarObserver(ConsentBinding consentBinding) {
        this.binding = consentBinding;
    }

    @Override
    public final void onChanged(Boolean progressVisible) {
        ConsentBinding consentBinding = this.binding;
        // A null Boolean would throw on unboxing.
        if (progressVisible.booleanValue()) {
            consentBinding.progressBar.setVisibility(View.VISIBLE);
            consentBinding.checkboxLayout.setVisibility(View.GONE);
            return;
        }
        consentBinding.progressBar.setVisibility(View.GONE);
        consentBinding.checkboxLayout.setVisibility(View.VISIBLE);
    }
}
