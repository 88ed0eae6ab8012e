/*
 * Shows each emitted coverage title in the binding's subpage title view, after logging it.
 */
package app.insurance.coverage;

import app.ui.binding.PiSubpageBaseBinding;

import androidx.lifecycle.Observer;
import timber.log.Timber;

public final class CoverageTitleObserver implements Observer<String> {
    public final PiSubpageBaseBinding binding;

    public CoverageTitleObserver(final PiSubpageBaseBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChanged(final String title) {
        Timber.d("coverageTitle :- " + title);
        binding.subpageTitle.setText(title);
    }
}
