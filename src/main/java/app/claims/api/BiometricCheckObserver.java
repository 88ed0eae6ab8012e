package app.claims.api;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;

import androidx.lifecycle.Observer;

import dk.dalveno.sundhed.ui.webview.WebFragment;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Decides whether login continues with or without biometrics once the value passes the check at
 * 456. Every handled branch ends with exactly one continue call on the view model.
 */
public final class BiometricCheckObserver implements Observer {
    public final WebFragment fragment;

    public BiometricCheckObserver(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int canAuthenticate;
        WebFragment fragment = this.fragment;
        Boolean allGood = (Boolean) obj;
        String str = WebFragment.currentWebPage;
        if (h.a.a.a.a.A(fragment, "this$0", allGood, "allGood")) {
            Timber.d("Checking Fingerprint Availability");
            Executor executor = g.i.c.a.a(fragment.getActivity());
            Context context = fragment.getActivity();
            Intrinsics.checkNotNull(context);
            BiometricManager biometricManager = null;
            g.i.e.a.b_2 biometricManagerCompat = null;
            // BiometricManager exists only from API 29. Older devices go through g.i.e.a.b_2,
            // whose results are mapped onto the same codes at 472 and 475.
            if (Build.VERSION.SDK_INT >= 29) {
                biometricManager = (BiometricManager) context.getSystemService(BiometricManager.class);
            } else {
                biometricManagerCompat = new g.i.e.a.b_2(context);
            }
            Intrinsics.checkNotNullExpressionValue(executor, "executor");
            if (Build.VERSION.SDK_INT >= 29) {
                canAuthenticate = biometricManager.canAuthenticate();
            } else if (!biometricManagerCompat.c()) {
                canAuthenticate = 12;
            } else {
                if (!biometricManagerCompat.b()) {
                    canAuthenticate = 11;
                } else {
                    canAuthenticate = 0;
                }
            }
            // The codes match the platform's BIOMETRIC_SUCCESS (0), BIOMETRIC_ERROR_HW_UNAVAILABLE
            // (1), BIOMETRIC_ERROR_NONE_ENROLLED (11) and BIOMETRIC_ERROR_NO_HARDWARE (12). Any
            // other code matches no branch, so neither continue method is called.
            if (canAuthenticate != 0) {
                if (canAuthenticate != 1) {
                    if (canAuthenticate != 11) {
                        if (canAuthenticate == 12) {
                            // Without hardware, fingerprint login is turned off and stored data
                            // cleared, whether or not this is a relogin.
                            Timber.d("R.string.error_msg_no_biometric_hardware");
                            fragment.getViewModel().disableFingerprintLogin();
                            fragment.getViewModel().clearBiometricData();
                            fragment.getViewModel().continueWithoutBiometric();
                        }
                    } else {
                        Timber.d("R.string.error_msg_biometric_not_setup");
                        // Stored biometric data is cleared only on a relogin that had fingerprint
                        // login enabled.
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
                    // On a first login an unavailable sensor still continues with biometrics. On a
                    // relogin it disables fingerprint login but keeps the stored data.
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
                // On a relogin, biometrics are used only if isBiometricEnabled is set.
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
