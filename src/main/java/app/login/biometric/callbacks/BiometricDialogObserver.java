package app.login.biometric.callbacks;

import app.ui.binding.FingerprintBindingBase;

import dk.dalveno.sundhed.ui.login.biometric.BiometricLoginFragment;

import g.p.s;

import i.n.c.g_2;

import java.util.concurrent.Executor;

/**
 * Opens the biometric prompt when asked. On every value it also hides the fingerprint and
 * registration layouts if the fragment requests that.
 */
public final class BiometricDialogObserver implements s {
    public final BiometricLoginFragment fragment;
    public final Executor executor;
    public final androidx.biometric.BiometricManager biometricManager;
    public final FingerprintBindingBase binding;

    public BiometricDialogObserver(BiometricLoginFragment biometricLoginFragment, Executor executor, androidx.biometric.BiometricManager biometricManager, FingerprintBindingBase fingerprintBindingBase) {
        this.fragment = biometricLoginFragment;
        this.executor = executor;
        this.biometricManager = biometricManager;
        this.binding = fingerprintBindingBase;
    }

    @Override // g.p.s
    public final void c(Object o) {
        BiometricLoginFragment biometricLoginFragment = this.fragment;
        Executor executor = this.executor;
        androidx.biometric.BiometricManager biometricManager = this.biometricManager;
        FingerprintBindingBase fingerprintBindingBase = this.binding;
        Boolean bool = (Boolean) o;
        int ignored = BiometricLoginFragment.Z;
        g_2.e(biometricLoginFragment, "this$0");
        g_2.e(biometricManager, "$biometricManager");
        g_2.d(bool, "gotoBiometricDialog");
        if (bool.booleanValue()) {
            n.a.a.a("showing Fingerprint Dialog");
            String str = biometricLoginFragment.biometricOptions;
            // A null biometricOptions never reaches the checks below, because that branch ends in
            // throw null.
            if (str != null) {
                // Only FIRST_TIME_LOGIN shows the dialog, but navigateEvent is given FALSE for
                // every non-null option.
                if (g_2.a(str, "FIRST_TIME_LOGIN")) {
                    g_2.d(executor, "executor");
                    biometricLoginFragment.showBiometricDialog(executor, biometricManager);
                }
                biometricLoginFragment.getViewModel().navigateEvent.i(Boolean.FALSE);
            } else {
                g_2.l("biometricOptions");
                throw null;
            }
        }
        // This sits outside the true branch, so it also runs for false values. 4 is
        // View.INVISIBLE, which keeps the layouts' space.
        if (biometricLoginFragment.hideFingerprintLayouts) {
            fingerprintBindingBase.fingerprintLayout.setVisibility(4);
            fingerprintBindingBase.registrationLayout.setVisibility(4);
        }
    }
}
