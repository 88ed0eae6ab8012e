package app.ui.contact;

import androidx.lifecycle.Observer;

import app.ui.binding.BaseProgressListBinding;

import dk.dalveno.sundhed.ui.contact.ContactFragment;

/**
 * Keeps exactly one of the progress bar and the list container visible.
 */
public final class ProgressObserver implements Observer {

    public final BaseProgressListBinding binding;

    public ProgressObserver(BaseProgressListBinding baseProgressListBinding) {
        this.binding = baseProgressListBinding;
    }

    /**
     * The value must be a non-null Boolean. TRUE shows the bar (0 is View.VISIBLE) and FALSE shows
     * the container; the other view gets 8, View.GONE.
     */
    @Override
    public final void onChanged(Object obj) {
        BaseProgressListBinding progressBinding = this.binding;
        Boolean showProgressBar = (Boolean) obj;
        int i = ContactFragment.DEFAULT_CODE;
        if (showProgressBar.booleanValue()) {
            progressBinding.progressBar.setVisibility(0);
            progressBinding.container.setVisibility(8);
            return;
        }
        progressBinding.progressBar.setVisibility(8);
        progressBinding.container.setVisibility(0);
    }
}
