/*
 * When saveSuccess turns true, navigates with the directions AppUtils.createDirections builds for
 * HOTLINE, then clears the flag so the navigation runs once for each save set by
 * ConsentAcceptListener.
 */
package app.consent;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.main.AppUtils;
import dk.dalveno.sundhed.ui.consent.ConsentFragment;

public final class HotlineObserver implements Observer<Boolean> {
    public final ConsentFragment fragment;

    public HotlineObserver(ConsentFragment consentFragment) {
        this.fragment = consentFragment;
    }

    @Override
    public final void onChanged(Boolean saveSuccess) {
        ConsentFragment consentFragment = this.fragment;
        // False, including the reset below, is ignored; a null Boolean would throw on unboxing.
        if (saveSuccess.booleanValue()) {
            NavHostFragment.findNavController(consentFragment).navigate(AppUtils.createDirections("HOTLINE"));
            consentFragment.getViewModel().saveSuccess.setValue(Boolean.FALSE);
        }
    }
}
