/*
 * Reacts to a Boolean result by hiding the main progress bar and, on true, choosing between the
 * biometric login screen and the home tab. It sorts the device into one of four biometric states,
 * using BiometricManager on Android Q and later or the compat fingerprint manager below that. It
 * then weighs that state against two flags from the "db_tryg_sundhed" preferences. Some states
 * call BiometricPrefs to disable or reset biometric login before the single navigate at the end.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.insurance.BiometricPrefs;
import app.login.biometric.callbacks.BiometricLoginArgs;
import dk.dalveno.sundhed.MainActivity;
import dk.dalveno.sundhed.sund.R;

import java.util.concurrent.Executor;

import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.lifecycle.Observer;

import timber.log.Timber;

public final class BiometricLoginObserver implements Observer<Boolean> {

    public final MainActivity activity;

    public BiometricLoginObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean allgood) {
        activity.progressBar.setVisibility(View.GONE);

        // A false value only hides the progress bar; no navigation happens.
        if (allgood) {
            int canAuthenticate;

            Executor executor = ContextCompat.getMainExecutor(activity);

            // Only one of these two managers is set, and the second SDK check below takes the same
            // branch, so the one read is always the one assigned.
            BiometricManager biometricManager = null;
            FingerprintManagerCompat fingerPrintCompat = null;

            /*Supporting new biometric api*/
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                biometricManager = activity.getSystemService(BiometricManager.class);
                /*Supporting older fingerprint api*/
            } else {
                fingerPrintCompat =
                        FingerprintManagerCompat.from(activity);
            }

            final BiometricPrefs biometricPrefs = new BiometricPrefs();

            // Both flags default to false when the key was never written, so a fresh install
            // counts as a first login with biometrics off.
            boolean isRelogin = activity.application.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).getBoolean("is_relogin", false);

            SharedPreferences sharedPreferences = activity.application.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE);
            Timber.d("getIsBiometricEnabled");
            boolean isBiometricEnabled = sharedPreferences.getBoolean("is_biometric_enabled", false);

            boolean isFingerPrintNeedsToBeShown = false;

            /*Older api: no hardware, then no enrolled fingerprint, else success*/
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                canAuthenticate = biometricManager.canAuthenticate();
            } else if (!fingerPrintCompat.isHardwareDetected()) {
                canAuthenticate = BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
            } else if (!fingerPrintCompat.hasEnrolledFingerprints()) {
                canAuthenticate = BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
            } else {
                canAuthenticate = BiometricManager.BIOMETRIC_SUCCESS;
            }

            // A code with no case here leaves the flag false, so the user goes to home.
            switch (canAuthenticate) {
                case BiometricManager.BIOMETRIC_SUCCESS: {
                    Timber.d("BIOMETRIC_SUCCESS");
                    Timber.d("isRelogin " + isRelogin);
                    Timber.d("isFingerPrintEnabled " + isBiometricEnabled);

                    // Shows the biometric screen unless this is a relogin with biometrics off:
                    // first login gives true, relogin with biometrics on gives true, relogin with
                    // biometrics off gives false.
                    isFingerPrintNeedsToBeShown = !(isRelogin && !isBiometricEnabled);

                }
                break;
                case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE: {
                    Timber.d("R.string.error_msg_biometric_hw_unavailable");
                    // On relogin the user always goes home, with biometrics turned off first if it
                    // was on; a first login still opens the biometric screen.
                    if (isRelogin) {
                        if (isBiometricEnabled) {
                            biometricPrefs.disableBiometric();
                        }
                    } else {
                        isFingerPrintNeedsToBeShown = true;
                    }
                }
                break;

                case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE: {
                    Timber.d("R.string.error_msg_no_biometric_hardware");
                    // Both settings are cleared whatever the flags, and the flag stays false, so
                    // navigation goes to home.
                    biometricPrefs.disableBiometric();
                    biometricPrefs.resetBiometricLogin();
                }
                break;

                case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED: {
                    Timber.d("R.string.error_msg_biometric_not_setup");
                    // Settings are cleared only on a relogin that had biometrics on; every path
                    // through this case goes home.
                    if (isRelogin && isBiometricEnabled) {
                        biometricPrefs.resetBiometricLogin();
                        biometricPrefs.disableBiometric();
                    }
                }
                break;
            }

            if (isFingerPrintNeedsToBeShown) {

                // The biometric screen gets the same "FIRST_TIME_LOGIN" argument whether or not
                // this is a relogin.
                final Bundle args = new BiometricLoginArgs.Builder("FIRST_TIME_LOGIN").build().toBundle();

                activity.getNavController().navigate(R.id.biometricLoginFragment, args, null);

            } else {
                activity.getNavController().navigate(R.id.navigation_home, null, null);
            }

        }
    }
}
