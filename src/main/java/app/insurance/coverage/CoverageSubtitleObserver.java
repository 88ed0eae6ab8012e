/*
 * Shows each emitted coverage subtitle in the binding's subpage info view. The log line uses the
 * bold-span form of the title, but the view receives the plain title.
 */
package app.insurance.coverage;

import app.ui.binding.PiSubpageBaseBinding;
import app.text.TextHelper;

import androidx.lifecycle.Observer;
import timber.log.Timber;

public final class CoverageSubtitleObserver implements Observer<String> {
    public final PiSubpageBaseBinding binding;

    public CoverageSubtitleObserver(final PiSubpageBaseBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChanged(final String title) {
        Timber.d("coverageTitle :- " + TextHelper.INSTANCE.createBoldSpan(title));
        binding.subpageInfo.setText(title);
    }
}
