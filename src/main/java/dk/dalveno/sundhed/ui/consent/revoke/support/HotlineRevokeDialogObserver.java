/*
 * Turns a true hotlineRevokeDialogEvent into navigation to a dialog destination by raw action id.
 * It passes a hand-built Bundle of three fixed strings and then resets the event.
 */
package dk.dalveno.sundhed.ui.consent.revoke.support;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.consent.revoke.ConsentRevokeFragment;

import java.util.HashMap;

public final class HotlineRevokeDialogObserver implements Observer<Boolean> {
    public final ConsentRevokeFragment fragment;

    @Override
    public final void onChanged(Boolean hotlineRevokeDialogEvent) {
        ConsentRevokeFragment consentRevokeFragment = this.fragment;
        if (hotlineRevokeDialogEvent.booleanValue()) {
            NavController navController = NavHostFragment.findNavController(consentRevokeFragment);
            // Differs from the app revoke dialog only in invalidCpr, which is "HOTLINE_CONSENT"
            // here. The values are constant and non-null, so every containsKey check below passes
            // and all three keys reach the Bundle.
            HashMap hashMap = new HashMap();
            hashMap.put("dialogOptions", "consent");
            hashMap.put("invalidCpr", "HOTLINE_CONSENT");
            hashMap.put("source", "profile");
            Bundle bundle = new Bundle();
            if (hashMap.containsKey("dialogOptions")) {
                bundle.putString("dialogOptions", (String) hashMap.get("dialogOptions"));
            }
            if (hashMap.containsKey("invalidCpr")) {
                bundle.putString("invalidCpr", (String) hashMap.get("invalidCpr"));
            }
            if (hashMap.containsKey("source")) {
                bundle.putString("source", (String) hashMap.get("source"));
            }
            // Passing null navigation options means the destination's own defaults apply. The
            // reset comes after navigating so that a redelivered true value does not open the
            // dialog a second time.
            navController.navigate(R.id.action_consentRevokeFragment_to_dialogFragment, bundle, null);
            consentRevokeFragment.getViewModel().hotlineRevokeDialogEvent.setValue(false);
        }
    }

    public HotlineRevokeDialogObserver(ConsentRevokeFragment consentRevokeFragment) {
        this.fragment = consentRevokeFragment;
    }
}
