/*
 * Observes the book-claim flag of the home view model; only one of the two layouts is ever
 * visible.
 */
package app.home.observers;

import android.view.View;

import app.ui.binding.HomeBinding;

import androidx.lifecycle.Observer;

/**
 * True shows the book-claim card in place of the image banners; false shows the banners.
 */
public final class BookClaimVisibilityObserver implements Observer<Boolean> {
    public final HomeBinding binding;

    public BookClaimVisibilityObserver(HomeBinding homeBinding) {
        this.binding = homeBinding;
    }

    @Override
    public final void onChanged(Boolean bookClaim) {
        // Null counts as false, so the banners show until the flag is set to true.
        if (Boolean.TRUE.equals(bookClaim)) {
            this.binding.layoutBookAppointment.setVisibility(View.VISIBLE);
            this.binding.layoutBanner.setVisibility(View.GONE);
        } else {
            this.binding.layoutBookAppointment.setVisibility(View.GONE);
            this.binding.layoutBanner.setVisibility(View.VISIBLE);
        }
    }
}
