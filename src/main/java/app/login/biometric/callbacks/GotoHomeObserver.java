/*
 * Sends the login fragment to the home destination when the observed value is true, then sets
 * gotoHome back to FALSE. A false value does nothing.
 */
package app.login.biometric.callbacks;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.login.biometric.BiometricLoginFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GotoHomeObserver implements Observer<Boolean> {
    public final BiometricLoginFragment fragment;

    public GotoHomeObserver(BiometricLoginFragment biometricLoginFragment) {
        this.fragment = biometricLoginFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Boolean gotoHome) {
        BiometricLoginFragment biometricLoginFragment = this.fragment;
        Intrinsics.checkNotNullParameter(biometricLoginFragment, "this$0");
        // A null emitted value throws NullPointerException here instead of counting as false.
        Intrinsics.checkNotNullExpressionValue(gotoHome, "gotoHome");
        if (gotoHome.booleanValue()) {
            // An empty Bundle and null options mean the home destination receives no arguments and
            // uses the action's default settings.
            NavHostFragment.findNavController(biometricLoginFragment).navigate(R.id.action_biometricLoginFragment_to_navigation_home, new Bundle(), null);
            // gotoHome is the value given FALSE once navigation has been requested.
            biometricLoginFragment.getViewModel().gotoHome.setValue(Boolean.FALSE);
        }
    }
}
