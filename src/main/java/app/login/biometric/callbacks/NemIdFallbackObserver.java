/*
 * On a false value, asks the fragment's view model to start web login by setting gotoWebLogin to
 * TRUE. A true value changes nothing.
 */
package app.login.biometric.callbacks;

import androidx.lifecycle.Observer;

import dk.dalveno.sundhed.ui.login.biometric.BiometricLoginFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NemIdFallbackObserver implements Observer<Boolean> {
    public final BiometricLoginFragment fragment;

    public NemIdFallbackObserver(BiometricLoginFragment biometricLoginFragment) {
        this.fragment = biometricLoginFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Boolean authenticated) {
        BiometricLoginFragment biometricLoginFragment = this.fragment;
        Intrinsics.checkNotNullParameter(biometricLoginFragment, "this$0");
        // The value is unboxed with no null check, so a null emission throws NullPointerException.
        // Example: false sets gotoWebLogin to TRUE; true leaves it as it was.
        if (!authenticated.booleanValue()) {
            biometricLoginFragment.getViewModel().gotoWebLogin.setValue(Boolean.TRUE);
        }
    }
}
