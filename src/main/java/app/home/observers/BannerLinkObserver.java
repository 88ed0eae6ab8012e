/*
 * Observes navigateToBanner of the home view model.
 */
package app.home.observers;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.HomeFragment;

import androidx.lifecycle.Observer;

/**
 * Opens the image banner shown now (Web_Url BANNER1 to BANNER3) in the web screen.
 */
public final class BannerLinkObserver implements Observer<Boolean> {
    public final HomeFragment fragment;

    public BannerLinkObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Boolean open) {
        // False is the reset value written below and must not navigate.
        if (!Boolean.TRUE.equals(open)) {
            return;
        }
        Bundle bundle = new Bundle();
        // The banner number comes from bannerCounter, so counter 2 opens "BANNER2".
        bundle.putString("Web_Url", "BANNER" + bannerNumber(this.fragment.getHomeViewModel().bannerCounter.getValue()));
        NavHostFragment.findNavController(this.fragment).navigate(R.id.webFragment, bundle);
        // Resetting to false keeps LiveData from reopening the web screen when the home screen is
        // shown again.
        this.fragment.getHomeViewModel().navigateToBanner.setValue(Boolean.FALSE);
    }

    /** Before the first count is loaded, the first banner is shown. */
    private static int bannerNumber(Integer counter) {
        return counter == null ? 1 : counter;
    }
}
