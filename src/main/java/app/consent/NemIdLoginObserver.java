/*
 * When the gotoLogin flag is true, navigates to the login destination through the consent-to-login
 * action with source set to nn, then sets the flag back to false. ConsentAcceptListener sets the
 * flag after storing app consent. Without the reset, LiveData would redeliver true to a new
 * observer and navigate to login again.
 */
package app.consent;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.consent.ConsentFragment;

import java.util.HashMap;

public final class NemIdLoginObserver implements Observer<Boolean> {
    public final ConsentFragment fragment;

    public NemIdLoginObserver(ConsentFragment consentFragment) {
        this.fragment = consentFragment;
    }

    @Override
    public final void onChanged(Boolean gotoLogin) {
        ConsentFragment consentFragment = this.fragment;
        // False, including the reset below, is ignored; a null Boolean would throw on unboxing.
        if (gotoLogin.booleanValue()) {
            NavController controller = NavHostFragment.findNavController(consentFragment);
            HashMap<String, String> map = new HashMap<>();
            map.put("source", "nn");
            Bundle bundle = new Bundle();
            // The key was just put, so this check always passes and the bundle always carries
            // source.
            if (map.containsKey("source")) {
                bundle.putString("source", map.get("source"));
            }
            controller.navigate(R.id.action_consentFragment_to_loginfragment, bundle, null);
            consentFragment.getViewModel().gotoLogin.setValue(Boolean.FALSE);
        }
    }
}
