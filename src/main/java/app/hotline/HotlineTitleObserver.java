/*
 * Logs each infoTitle value and writes it to the binding's footerText.
 */
package app.hotline;

import androidx.lifecycle.Observer;

import app.ui.binding.WebViewBinding;

import timber.log.Timber;

/**
 * Shows the relatives hotline's info title (footerText, the screen heading).
 */
public final class HotlineTitleObserver implements Observer {
    public final WebViewBinding binding;

    public HotlineTitleObserver(WebViewBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object o) {
        String infoTitle = (String) o;
        Timber.d("parorende infoTitle : " + infoTitle);
        // infoTitle also starts as "", so the heading stays empty until the stored info is loaded.
        binding.footerText.setText(infoTitle);
    }
}
