package app.insurance.coverage;

import app.ui.binding.PiSubpageBaseBinding;

import g.p.s;

public final class CoverageTitleObserver implements s<String> {
    public final PiSubpageBaseBinding binding;

    public CoverageTitleObserver(final PiSubpageBaseBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void c(final String title) {
        // The title is logged, then set as is; a null title is passed straight to setText.
        final PiSubpageBaseBinding binding = this.binding;
        n.a.a.a("coverageTitle :- " + title, new Object[0]);
        binding.subpageTitle.setText(title);
    }
}
