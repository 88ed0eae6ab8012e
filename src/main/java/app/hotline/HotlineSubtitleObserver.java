/*
 * Logs each contentTitle value and shows it in subtitleText.
 */
package app.hotline;

import androidx.lifecycle.Observer;

import app.ui.binding.WebViewBinding;

import timber.log.Timber;

/**
 * Shows the relatives hotline's content title under the heading.
 */
public final class HotlineSubtitleObserver implements Observer {
    public final WebViewBinding binding;

    public HotlineSubtitleObserver(WebViewBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object o) {
        String contentTitle = (String) o;
        Timber.d("parorende contentTitle : " + contentTitle);
        // The model starts contentTitle at "", so the first delivery clears the text until
        // loadHotlineInfo sets the stripped title.
        binding.subtitleText.setText(contentTitle);
    }
}
