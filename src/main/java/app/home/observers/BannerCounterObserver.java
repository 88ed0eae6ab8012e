/*
 * Observes bannerCounter of the home view model and sets the banner text and the image's content
 * description to the same string.
 */
package app.home.observers;

import app.ui.binding.HomeBinding;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.HomeFragment;

import androidx.lifecycle.Observer;

/**
 * Shows the banner with the given number (1 to 3): its text above the image, which also names it.
 */
public final class BannerCounterObserver implements Observer<Integer> {
    public final HomeFragment fragment;
    public final HomeBinding binding;

    public BannerCounterObserver(HomeFragment homeFragment, HomeBinding homeBinding) {
        this.fragment = homeFragment;
        this.binding = homeBinding;
    }

    @Override
    public final void onChanged(Integer counter) {
        int text;
        // Null and every value other than 2 or 3, for example 0 or 4, show the first banner.
        if (counter != null && counter == 2) {
            text = R.string.home_banner_2;
        } else if (counter != null && counter == 3) {
            text = R.string.home_banner_3;
        } else {
            text = R.string.home_banner_1;
        }
        this.binding.textMeditationMsg.setText(this.fragment.getString(text));
        // The content description is kept equal to the visible text, so the banner image is
        // announced as that text.
        this.binding.imgThird.setContentDescription(this.fragment.getString(text));
    }
}
