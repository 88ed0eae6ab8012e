package app.ui.contact;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding.BaseProgressListBinding;

/**
 * Keeps exactly one of the progress bar and the list container visible.
 */
public final class ProgressObserver implements Observer {

    public final BaseProgressListBinding binding;

    public ProgressObserver(BaseProgressListBinding baseProgressListBinding) {
        this.binding = baseProgressListBinding;
    }

    /**
     * The value must be a non-null Boolean. TRUE shows the bar and FALSE shows the container;
     * the other view is gone.
     */
    @Override
    public final void onChanged(Object value) {
        BaseProgressListBinding progressBinding = this.binding;
        Boolean showProgressBar = (Boolean) value;
        if (showProgressBar.booleanValue()) {
            progressBinding.progressBar.setVisibility(View.VISIBLE);
            progressBinding.container.setVisibility(View.GONE);
            return;
        }
        progressBinding.progressBar.setVisibility(View.GONE);
        progressBinding.container.setVisibility(View.VISIBLE);
    }
}
