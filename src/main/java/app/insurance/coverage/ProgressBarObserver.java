package app.insurance.coverage;

import android.view.View;

import app.ui.binding.PiSubpageBaseBinding;

import androidx.lifecycle.Observer;

public final class ProgressBarObserver implements Observer<Boolean> {
    public final PiSubpageBaseBinding binding;

    public ProgressBarObserver(final PiSubpageBaseBinding binding) {
        this.binding = binding;
    }

    /**
     * Progress and the two content views are kept mutually exclusive: VISIBLE shows a view and GONE hides
     * it. A null value throws when unboxed.
     */
    @Override
    public final void onChanged(Boolean showProgressBar) {
        if (showProgressBar) {
            binding.progressView.setVisibility(View.VISIBLE);
            binding.contentView.setVisibility(View.GONE);
            binding.secondaryContentView.setVisibility(View.GONE);
        } else {
            binding.progressView.setVisibility(View.GONE);
            binding.contentView.setVisibility(View.VISIBLE);
            binding.secondaryContentView.setVisibility(View.VISIBLE);
        }
    }
}
