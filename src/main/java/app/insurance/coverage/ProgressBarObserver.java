package app.insurance.coverage;

import app.ui.binding.PiSubpageBaseBinding;

import g.p.s;

public final class ProgressBarObserver implements s<Boolean> {
    public final PiSubpageBaseBinding binding;

    public ProgressBarObserver(final PiSubpageBaseBinding binding) {
        this.binding = binding;
    }

    /**
     * Progress and the two content views are kept mutually exclusive: 0 shows a view and 8 hides
     * it. A null value throws when unboxed.
     */
    @Override
    public final void c(Boolean showProgressBar) {
        final PiSubpageBaseBinding binding = this.binding;
        if (showProgressBar) {
            binding.progressView.setVisibility(0);
            binding.contentView.setVisibility(8);
            binding.secondaryContentView.setVisibility(8);
        } else {
            binding.progressView.setVisibility(8);
            binding.contentView.setVisibility(0);
            binding.secondaryContentView.setVisibility(0);
        }
    }
}
