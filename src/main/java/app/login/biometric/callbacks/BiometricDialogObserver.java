/*
 * Reacts to a Boolean LiveData value for the login fragment. A true value reads the fragment's
 * biometricOptions, opens the biometric dialog only for FIRST_TIME_LOGIN, and then clears the view
 * model's showBiometricPrompt flag. After that, for true and false alike, the fingerprint and
 * registration layouts are hidden whenever the fragment's hideFingerprintLayouts flag is set. The
 * four collaborators are handed in at construction and are only read afterwards, never replaced.
 */
package app.login.biometric.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding.FingerprintBindingBase;

import dk.dalveno.sundhed.ui.login.biometric.BiometricLoginFragment;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class BiometricDialogObserver implements Observer<Boolean> {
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

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Boolean gotoBiometricDialog) {
        BiometricLoginFragment biometricLoginFragment = this.fragment;
        Executor executor = this.executor;
        androidx.biometric.BiometricManager biometricManager = this.biometricManager;
        FingerprintBindingBase fingerprintBindingBase = this.binding;
        // Each check throws a NullPointerException on null before any UI work, so a null emitted
        // value fails here rather than being read as false. Executor and binding are not checked
        // at this point.
        Intrinsics.checkNotNullParameter(biometricLoginFragment, "this$0");
        Intrinsics.checkNotNullParameter(biometricManager, "$biometricManager");
        Intrinsics.checkNotNullExpressionValue(gotoBiometricDialog, "gotoBiometricDialog");
        if (gotoBiometricDialog.booleanValue()) {
            Timber.d("showing Fingerprint Dialog");
            // A null biometricOptions counts as never assigned, not as one more option, and the
            // else branch throws UninitializedPropertyAccessException.
            String biometricOptions = biometricLoginFragment.biometricOptions;
            if (biometricOptions != null) {
                // Only FIRST_TIME_LOGIN shows the dialog, but showBiometricPrompt is given FALSE for
                // every non-null option.
                if (Intrinsics.areEqual(biometricOptions, "FIRST_TIME_LOGIN")) {
                    // The executor is checked only on the path that actually hands it to
                    // showBiometricDialog.
                    Intrinsics.checkNotNullExpressionValue(executor, "executor");
                    biometricLoginFragment.showBiometricDialog(executor, biometricManager);
                }
                biometricLoginFragment.getViewModel().showBiometricPrompt.setValue(Boolean.FALSE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("biometricOptions");
                // The call above always throws, so throw null is never reached. It only ends the
                // branch for Java's flow rules.
                throw null;
            }
        }
        // This sits outside the true branch, so it also runs for false values. View.INVISIBLE
        // keeps the layouts' space.
        if (biometricLoginFragment.hideFingerprintLayouts) {
            // The binding is not null-checked, so it must be non-null whenever
            // hideFingerprintLayouts is true.
            fingerprintBindingBase.fingerprintLayout.setVisibility(View.INVISIBLE);
            fingerprintBindingBase.registrationLayout.setVisibility(View.INVISIBLE);
        }
    }
}
