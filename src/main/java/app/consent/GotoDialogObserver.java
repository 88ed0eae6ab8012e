/*
 * Opens the consent dialog through the consent-to-dialog action whenever the showRevokeDialog flag
 * becomes true. ConsentAcceptListener sets that flag when the accept button is clicked without the
 * GRANT option. Both branches pass dialogOptions consent and source consent. They differ only in
 * invalidCpr, which is the literal APP_CONSENT for app consent and null for any other type. After
 * navigating, each branch sets the flag back to false, so redelivery of the latest value does not
 * open the dialog again.
 */
package app.consent;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.consent.ConsentFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class GotoDialogObserver implements Observer<Boolean> {
    public final ConsentFragment fragment;

    public GotoDialogObserver(ConsentFragment consentFragment) {
        this.fragment = consentFragment;
    }

    @Override
    public final void onChanged(Boolean showRevokeDialog) {
        ConsentFragment consentFragment = this.fragment;
        // False, including the reset below, is ignored; a null Boolean would throw on unboxing.
        if (showRevokeDialog.booleanValue()) {
            String consentType = consentFragment.consentType;
            if (Intrinsics.areEqual(consentType, "APP_CONSENT")) {
                NavController navController = NavHostFragment.findNavController(consentFragment);
                HashMap<String, String> map = new HashMap<>();
                map.put("dialogOptions", "consent");
                map.put("invalidCpr", "APP_CONSENT");
                map.put("source", "consent");
                Bundle bundle = new Bundle();
                if (map.containsKey("dialogOptions")) {
                    bundle.putString("dialogOptions", map.get("dialogOptions"));
                }
                if (map.containsKey("invalidCpr")) {
                    bundle.putString("invalidCpr", map.get("invalidCpr"));
                }
                if (map.containsKey("source")) {
                    bundle.putString("source", map.get("source"));
                }
                // The action id is used rather than the destination id, so any options defined on
                // that action in the navigation graph apply.
                navController.navigate(R.id.action_consentFragment_to_dialogFragment, bundle, null);
                consentFragment.getViewModel().showRevokeDialog.setValue(Boolean.FALSE);
            } else {
                NavController navController = NavHostFragment.findNavController(consentFragment);
                HashMap<String, String> map = new HashMap<>();
                map.put("dialogOptions", "consent");
                // A null is still put, so the bundle gets an explicit null for invalidCpr rather
                // than lacking the key.
                map.put("invalidCpr", null);
                map.put("source", "consent");
                Bundle bundle = new Bundle();
                if (map.containsKey("dialogOptions")) {
                    bundle.putString("dialogOptions", map.get("dialogOptions"));
                }
                if (map.containsKey("invalidCpr")) {
                    bundle.putString("invalidCpr", map.get("invalidCpr"));
                }
                if (map.containsKey("source")) {
                    bundle.putString("source", map.get("source"));
                }
                navController.navigate(R.id.action_consentFragment_to_dialogFragment, bundle, null);
                consentFragment.getViewModel().showRevokeDialog.setValue(Boolean.FALSE);
            }
        }
    }
}
