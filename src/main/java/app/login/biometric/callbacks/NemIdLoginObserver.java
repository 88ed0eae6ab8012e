/*
 * When the observed value is true, this removes webFragment and everything above it from the back
 * stack. It then opens webFragment again with Web_Url set to NEM_ID_LOGIN, and finally sets
 * gotoWebLogin to FALSE. A false value does nothing.
 */
package app.login.biometric.callbacks;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.claims.api.WebFragmentArgs;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.login.biometric.BiometricLoginFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class NemIdLoginObserver implements Observer<Boolean> {
    public final BiometricLoginFragment fragment;

    public NemIdLoginObserver(BiometricLoginFragment biometricLoginFragment) {
        this.fragment = biometricLoginFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Boolean gotoNemId) {
        BiometricLoginFragment biometricLoginFragment = this.fragment;
        Intrinsics.checkNotNullParameter(biometricLoginFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(gotoNemId, "gotoNemId");
        if (gotoNemId.booleanValue()) {
            // Inclusive true also pops webFragment itself, so the navigate call below leaves one
            // fresh instance instead of stacking a second. If webFragment is not on the stack,
            // nothing is popped.
            NavHostFragment.findNavController(biometricLoginFragment).popBackStack(R.id.webFragment, true);
            HashMap hashMap = new HashMap();
            hashMap.put("Web_Url", "NEM_ID_LOGIN");
            // The args hold a single Web_Url entry; null fills the marker parameter.
            Bundle bundle = new WebFragmentArgs(hashMap, null).toBundle();
            // The message text is used only if toBundle returned null.
            Intrinsics.checkNotNullExpressionValue(bundle, "Builder(\"NEM_ID_LOGIN\").build().toBundle()");
            NavHostFragment.findNavController(biometricLoginFragment).navigate(R.id.webFragment, bundle, null);
            // gotoWebLogin is given FALSE only after navigation has been requested.
            biometricLoginFragment.getViewModel().gotoWebLogin.setValue(Boolean.FALSE);
        }
    }
}
