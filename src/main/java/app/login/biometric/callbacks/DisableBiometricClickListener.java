/*
 * A click handler that turns biometric login off by calling setBiometricEnabled(false) on the
 * fragment's view model. The clicked view is ignored.
 */
package app.login.biometric.callbacks;

import android.view.View;

import dk.dalveno.sundhed.ui.login.biometric.BiometricLoginFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DisableBiometricClickListener implements View.OnClickListener {
    public final BiometricLoginFragment fragment;

    public DisableBiometricClickListener(BiometricLoginFragment biometricLoginFragment) {
        this.fragment = biometricLoginFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BiometricLoginFragment biometricLoginFragment = this.fragment;
        // A null fragment throws NullPointerException here, before the view model is touched.
        Intrinsics.checkNotNullParameter(biometricLoginFragment, "this$0");
        biometricLoginFragment.getViewModel().setBiometricEnabled(false);
    }
}
