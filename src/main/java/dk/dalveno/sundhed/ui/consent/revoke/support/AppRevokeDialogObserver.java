/*
 * Turns a true appRevokeDialogEvent into navigation to a dialog destination by raw action id. It
 * passes a Bundle built by hand from three fixed strings and then resets the event.
 */
package dk.dalveno.sundhed.ui.consent.revoke.support;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.consent.revoke.ConsentRevokeFragment;

import java.util.HashMap;

public final class AppRevokeDialogObserver implements Observer<Boolean> {
    public final ConsentRevokeFragment fragment;

    @Override
    public final void onChanged(Boolean appRevokeDialogEvent) {
        ConsentRevokeFragment consentRevokeFragment = this.fragment;
        if (appRevokeDialogEvent.booleanValue()) {
            NavController navController = NavHostFragment.findNavController(consentRevokeFragment);
            // The map is filled with constant, non-null values just above, so every containsKey
            // check below passes. The Bundle therefore always holds dialogOptions "consent",
            // invalidCpr "APP_CONSENT" and source "profile".
            HashMap hashMap = new HashMap();
            hashMap.put("dialogOptions", "consent");
            hashMap.put("invalidCpr", "APP_CONSENT");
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
            // event is reset after navigating so that a redelivered true value does not open the
            // dialog again.
            navController.navigate(R.id.action_consentRevokeFragment_to_dialogFragment, bundle, null);
            consentRevokeFragment.getViewModel().appRevokeDialogEvent.setValue(false);
        }
    }

    public AppRevokeDialogObserver(ConsentRevokeFragment consentRevokeFragment) {
        this.fragment = consentRevokeFragment;
    }
}
