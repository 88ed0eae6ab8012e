/*
 * Works like the app consent flow but for hotlineConsentEvent: a true value navigates to the
 * consent screen with "REVOKE" and "HOTLINE_CONSENT", and then the flag is reset.
 */
package dk.dalveno.sundhed.ui.consent.revoke.support;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.ui.consent.revoke.ConsentRevokeFragment;

public final class HotlineConsentObserver implements Observer<Boolean> {
    public final ConsentRevokeFragment fragment;

    @Override
    public final void onChanged(Boolean hotlineConsentEvent) {
        ConsentRevokeFragment consentRevokeFragment = this.fragment;
        if (hotlineConsentEvent.booleanValue()) {
            NavController navController = NavHostFragment.findNavController(consentRevokeFragment);
            navController.navigate(new ActionConsentRevokeFragmentToConsentFragment("REVOKE", "HOTLINE_CONSENT", null, null, null));
            // Resetting to false keeps a later observer from receiving the stale true and
            // navigating twice. The call this triggers with false does nothing.
            consentRevokeFragment.getViewModel().hotlineConsentEvent.setValue(false);
        }
    }

    public HotlineConsentObserver(ConsentRevokeFragment consentRevokeFragment) {
        this.fragment = consentRevokeFragment;
    }
}
