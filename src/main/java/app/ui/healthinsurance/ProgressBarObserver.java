/*
 * Switches between loading and content states: true shows only the progress bar, and false hides
 * it and shows both content views. No state is kept beyond the binding.
 */
package app.ui.healthinsurance;

import android.view.View;

import app.ui.binding.RecyclerBaseBinding;

import androidx.lifecycle.Observer;

public final class ProgressBarObserver implements Observer<Boolean> {
    public final RecyclerBaseBinding binding;

     public ProgressBarObserver(RecyclerBaseBinding viewBinding) {
        this.binding = viewBinding;
    }
    @Override
    public final void onChanged(Boolean showProgressBar) {
        // Both content views always take the opposite visibility to the progress bar, so they are
        // never shown together with it.
        if(showProgressBar) {
            binding.progressBar.setVisibility(View.VISIBLE);

            // Content View
            binding.contentView.setVisibility(View.GONE);
            binding.secondaryContentView.setVisibility(View.GONE);
        } else {
            binding.progressBar.setVisibility(View.GONE);

            // Content View
            binding.contentView.setVisibility(View.VISIBLE);
            binding.secondaryContentView.setVisibility(View.VISIBLE);
        }

    }
    }
