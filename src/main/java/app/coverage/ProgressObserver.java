/*
 * Switches the screen between loading and content: true shows only the progress bar, false hides
 * it and shows the top and parent containers. A null emission throws on unboxing.
 */
package app.coverage;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding.BaseHealthInsuranceBinding;


public final class ProgressObserver implements Observer<Boolean> {
    public final BaseHealthInsuranceBinding binding;

    public ProgressObserver(BaseHealthInsuranceBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChanged(Boolean showProgressBar) {
        if (showProgressBar) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.parentContainer.setVisibility(View.GONE);
            binding.topContainer.setVisibility(View.GONE);
        } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.parentContainer.setVisibility(View.VISIBLE);
            binding.topContainer.setVisibility(View.VISIBLE);
        }
    }
}
