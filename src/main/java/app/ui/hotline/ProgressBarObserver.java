/*
 * Switches the hotline screen between its loading state and its content. Each value of the loading
 * flag gives the progress bar and the two content layouts opposite visibility.
 */
package app.ui.hotline;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding.SafeHotlineBaseBinding;

public final class ProgressBarObserver implements Observer {
    public final SafeHotlineBaseBinding binding;

    public ProgressBarObserver(SafeHotlineBaseBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean showProgressBar = (Boolean) o;
        if (showProgressBar) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.layoutHotline.setVisibility(View.GONE);
            binding.layoutBottom.setVisibility(View.GONE);
        } else {
            // HotlineInfoCallback sets loading to FALSE just before loading the fields, which
            // reveals the content.
            binding.progressBar.setVisibility(View.GONE);
            binding.layoutHotline.setVisibility(View.VISIBLE);
            binding.layoutBottom.setVisibility(View.VISIBLE);
        }
    }
}
