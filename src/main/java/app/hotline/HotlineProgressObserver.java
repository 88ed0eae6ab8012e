/*
 * Sets the binding's progress bar and layoutTwo to opposite visibilities based on the view model's
 * progressVisible value.
 */
package app.hotline;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding.WebViewBinding;

/**
 * Toggles between spinner and content. TRUE shows only the progress bar, and FALSE shows the
 * hotline layout with its call row.
 */
public final class HotlineProgressObserver implements Observer {
    public final WebViewBinding binding;

    public HotlineProgressObserver(WebViewBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean showProgress = (Boolean) o;
        // The view model sets true before the fetch, and the callback sets false after storing the
        // content.
        if (showProgress) {
            binding.progressBar.setVisibility(View.VISIBLE);
            // GONE rather than INVISIBLE, so the hidden view takes no space in the layout.
            binding.layoutTwo.setVisibility(View.GONE);
        } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.layoutTwo.setVisibility(View.VISIBLE);
        }
    }
}
