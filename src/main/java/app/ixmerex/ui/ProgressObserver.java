/*
 * Switches the screen between loading and content from a Boolean. True shows only the progress
 * bar; false hides it and shows both content layouts.
 */
package app.ixmerex.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding.IxmeRexBaseBinding;

/**
 * Observe loading and show/hide loading indicator.
 */
public final class ProgressObserver implements Observer {

    public final IxmeRexBaseBinding binding;

    @Override
    public final void onChanged(Object o) {
        IxmeRexBaseBinding binding = this.binding;
        Boolean showProgress = (Boolean) o;
        // A null value throws on unboxing, so the LiveData being observed must hold true or false
        // before it changes.
        if (showProgress) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.layoutStressLine.setVisibility(View.GONE);
            binding.layoutBottom.setVisibility(View.GONE);
        } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.layoutStressLine.setVisibility(View.VISIBLE);
            binding.layoutBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param binding {@link IxmeRexBaseBinding}
     */
    public ProgressObserver(IxmeRexBaseBinding binding) {
        this.binding = binding;
    }
}
