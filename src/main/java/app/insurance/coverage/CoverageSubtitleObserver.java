package app.insurance.coverage;

import app.ui.binding.PiSubpageBaseBinding;
import app.text.TextHelper;

import g.p.s;

public final class CoverageSubtitleObserver implements s<String> {
    public final PiSubpageBaseBinding binding;

    public CoverageSubtitleObserver(final PiSubpageBaseBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void c(final String title) {
        final PiSubpageBaseBinding binding = this.binding;
        // The bold span is built only for the log line, and the subtitle view receives the plain
        // string.
        final TextHelper instance = TextHelper.INSTANCE;
        n.a.a.a("coverageTitle :- " + instance.createBoldSpan(title), new Object[0]);
        binding.subpageInfo.setText(title);
    }
}
