/*
 * Writes boolean flags into the app's private "db_tryg_sundhed" preferences file, one key per
 * method. Neither method reads anything back, and both use apply, which updates memory at once and
 * queues the disk write.
 */
package app.insurance;

import android.content.Context;
import android.content.SharedPreferences;

import dk.dalveno.sundhed.SundhedApplication;
import timber.log.Timber;

public final class BiometricPrefs {
    /**
     * Stores false under is_biometric_enabled and touches no other key, so the enable offer keeps
     * whatever value it had.
     */
    public final void disableBiometric() {
        Context context = SundhedApplication.Companion.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE);
        Timber.d("putIsBiometricEnabled");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("is_biometric_enabled", false);
        editor.apply();
    }

    /**
     * Hides the enable offer; this is separate from the enabled flag that disableBiometric
     * clears.
     */
    public final void resetBiometricLogin() {
        Context context = SundhedApplication.Companion.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("show_biometric_enable_option", false);
        editor.apply();
    }
}
