package app.consent;

import androidx.lifecycle.Observer;

import app.ui.binding.ConsentBinding;
import dk.dalveno.sundhed.ui.consent.ConsentFragment;

/**
 * TRUE shows the progress bar and hides the checkbox layout; FALSE does the reverse. Null throws
 * when unboxed.
 */
public final class ProgressBarObserver implements Observer {
    public final ConsentBinding binding;

    public ProgressBarObserver(ConsentBinding consentBinding) {
        this.binding = consentBinding;
    }

    @Override
    public final void onChanged(Object obj) {
        ConsentBinding consentBinding = this.binding;
        Boolean bool = (Boolean) obj;
        int i = ConsentFragment.DEFAULT_VALUE;
        if (bool.booleanValue()) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            consentBinding.progressBar.setVisibility(0);
            consentBinding.checkboxLayout.setVisibility(8);
            return;
        }
        consentBinding.progressBar.setVisibility(8);
        consentBinding.checkboxLayout.setVisibility(0);
    }
}
