/*
 * Turns an observed Boolean into a biometric decision for login. When the value passes the opening
 * check, it reads a capability code from the device and combines it with the fragment's isRelogin
 * and isBiometricEnabled flags. From that it chooses which of disableFingerprintLogin,
 * clearBiometricData and a continue method to call on the fragment's view model. The code comes
 * from BiometricManager on API 29 and up and is built from FingerprintManagerCompat below that, so
 * both paths feed the same branch ladder. If the check fails, nothing is called at all.
 */
package app.claims.api;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.lifecycle.Observer;

import dk.dalveno.sundhed.ui.webview.WebFragment;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Decides whether login continues with or without biometrics once the value passes the check.
 * Every handled branch ends with exactly one continue call on the view model.
 */
public final class BiometricCheckObserver implements Observer<Boolean> {
    /**
     * Supplies the activity used as context, the view model that receives every call, and the two
     * login flags read in each branch.
     */
    public final WebFragment fragment;

    public BiometricCheckObserver(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean allGood) {
        int canAuthenticate;
        WebFragment fragment = this.fragment;
        if (h.a.a.a.a.checkedBooleanValue(fragment, "this$0", allGood, "allGood")) {
            Timber.d("Checking Fingerprint Availability");
            Executor executor = ContextCompat.getMainExecutor(fragment.getActivity());
            Context context = fragment.getActivity();
            // Both managers below need a non-null context; a null activity stops the method with
            // an exception before either manager is created.
            Intrinsics.checkNotNull(context);
            BiometricManager biometricManager = null;
            FingerprintManagerCompat biometricManagerCompat = null;
            // BiometricManager exists only from API 29. Older devices go through
            // FingerprintManagerCompat, whose results are mapped onto the same codes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                biometricManager = (BiometricManager) context.getSystemService(BiometricManager.class);
            } else {
                biometricManagerCompat = FingerprintManagerCompat.from(context);
            }
            Intrinsics.checkNotNullExpressionValue(executor, "executor");
            // Below API 29 the result can only be NO_HARDWARE, NONE_ENROLLED or SUCCESS, with
            // hardware checked first, so the HW_UNAVAILABLE branch further down is reached only on
            // API 29 and up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                canAuthenticate = biometricManager.canAuthenticate();
            } else if (!biometricManagerCompat.isHardwareDetected()) {
                canAuthenticate = BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
            } else {
                if (!biometricManagerCompat.hasEnrolledFingerprints()) {
                    canAuthenticate = BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
                } else {
                    canAuthenticate = BiometricManager.BIOMETRIC_SUCCESS;
                }
            }
            // Any other code matches no branch, so neither continue method is called.
            if (canAuthenticate != BiometricManager.BIOMETRIC_SUCCESS) {
                if (canAuthenticate != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE) {
                    if (canAuthenticate != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                        // No hardware: fingerprint login is disabled and biometric data cleared
                        // whatever isRelogin and isBiometricEnabled hold.
                        if (canAuthenticate == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) {
                            Timber.d("R.string.error_msg_no_biometric_hardware");
                            fragment.getViewModel().disableFingerprintLogin();
                            fragment.getViewModel().clearBiometricData();
                            fragment.getViewModel().continueWithoutBiometric();
                        }
                    } else {
                        Timber.d("R.string.error_msg_biometric_not_setup");
                        // Nothing enrolled: a first login, or a relogin with biometrics off, just
                        // continues without them; a relogin with biometrics on first clears the
                        // stored data and disables fingerprint login.
                        if (!fragment.isRelogin) {
                            fragment.getViewModel().continueWithoutBiometric();
                        } else if (fragment.isBiometricEnabled) {
                            fragment.getViewModel().clearBiometricData();
                            fragment.getViewModel().disableFingerprintLogin();
                            fragment.getViewModel().continueWithoutBiometric();
                        } else {
                            fragment.getViewModel().continueWithoutBiometric();
                        }
                    }
                } else {
                    Timber.d("R.string.error_msg_biometric_hw_unavailable");
                    // Hardware unavailable: a first login still continues with biometrics. A
                    // relogin continues without them, disabling fingerprint login first only if it
                    // was enabled and keeping the biometric data.
                    if (!fragment.isRelogin) {
                        fragment.getViewModel().continueWithBiometric();
                    } else if (fragment.isBiometricEnabled) {
                        fragment.getViewModel().disableFingerprintLogin();
                        fragment.getViewModel().continueWithoutBiometric();
                    } else {
                        fragment.getViewModel().continueWithoutBiometric();
                    }
                }
            } else {
                Timber.d("BIOMETRIC_SUCCESS");
                Timber.d(Intrinsics.stringPlus("isRelogin ", Boolean.valueOf(fragment.isRelogin)));
                Timber.d(Intrinsics.stringPlus("isFingerPrintEnabled ", Boolean.valueOf(fragment.isBiometricEnabled)));
                // Success: only a relogin with biometrics off continues without them.
                if (!fragment.isRelogin) {
                    fragment.getViewModel().continueWithBiometric();
                } else if (fragment.isBiometricEnabled) {
                    fragment.getViewModel().continueWithBiometric();
                } else {
                    fragment.getViewModel().continueWithoutBiometric();
                }
            }
        }
    }
}
