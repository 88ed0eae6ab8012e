/*
 * Turns a true appConsentEvent from the fragment's view model into navigation to the consent
 * screen, with options "REVOKE", type "APP_CONSENT", and null source and content.
 */
package dk.dalveno.sundhed.ui.consent.revoke.support;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.ui.consent.revoke.ConsentRevokeFragment;

public final class AppConsentObserver implements Observer<Boolean> {
    public final ConsentRevokeFragment fragment;

    @Override
    public final void onChanged(Boolean appConsentEvent) {
        ConsentRevokeFragment consentRevokeFragment = this.fragment;
        if (appConsentEvent.booleanValue()) {
            NavController navController = NavHostFragment.findNavController(consentRevokeFragment);
            navController.navigate(new ActionConsentRevokeFragmentToConsentFragment("REVOKE", "APP_CONSENT", null, null, null));
            // Reset to false so that LiveData, which redelivers its last value to a new observer,
            // does not navigate again. The false value this sets comes back to this observer and
            // is ignored.
            consentRevokeFragment.getViewModel().appConsentEvent.setValue(false);
        }
    }

    public AppConsentObserver(ConsentRevokeFragment consentRevokeFragment) {
        this.fragment = consentRevokeFragment;
    }
}
