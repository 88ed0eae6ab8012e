package app.consent;

import android.view.View;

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
        if (bool.booleanValue()) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            consentBinding.progressBar.setVisibility(View.VISIBLE);
            consentBinding.checkboxLayout.setVisibility(View.GONE);
            return;
        }
        consentBinding.progressBar.setVisibility(View.GONE);
        consentBinding.checkboxLayout.setVisibility(View.VISIBLE);
    }
}
