/*
 * Observes navigateToBookClaim of the home view model and opens the web screen.
 */
package app.home.observers;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.HomeFragment;

import androidx.lifecycle.Observer;

/**
 * Opens the book-claim page (Web_Url BOOK_CLAIM) in the web screen.
 */
public final class BookClaimLinkObserver implements Observer<Boolean> {
    public final HomeFragment fragment;

    public BookClaimLinkObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Boolean open) {
        // False is the reset value written below and must not navigate.
        if (!Boolean.TRUE.equals(open)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("Web_Url", "BOOK_CLAIM");
        NavHostFragment.findNavController(this.fragment).navigate(R.id.webFragment, bundle);
        // Reset after navigating, so returning to the home screen does not open the page again.
        this.fragment.getHomeViewModel().navigateToBookClaim.setValue(Boolean.FALSE);
    }
}
