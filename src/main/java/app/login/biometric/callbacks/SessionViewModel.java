package app.login.biometric.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import app.main.AppUtils;

import dk.dalveno.sundhed.SundhedApplication;

import g.p.a0;
import g.p.r;

import helpers.AesDecryptor;

import i.n.c.g_2;

import java.util.HashMap;

/**
 * Holds the login state that the biometric-login callbacks share and update.
 */
public final class SessionViewModel extends a0 {
    public final SundhedApplication application;
    public final r<Boolean> isLoading;
    public final i.b_2 consentDate$delegate;
    public final r<Boolean> loginFailed;
    public final r<Boolean> consentMismatch;
    public final r<Boolean> biometricChanged;
    public final r<Boolean> navigateEvent;
    public final r<Boolean> sessionExpired;
    public final r<Boolean> messages;

    public SessionViewModel() {
        SundhedApplication companion = SundhedApplication.companion.getInstance();
        this.application = companion;
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new r<>();
        new r<>("");
        new r<>("");
        new r<>("");
        this.loginFailed = new r();
        this.consentMismatch = new r();
        this.biometricChanged = new r();
        this.navigateEvent = new r();
        // Only sessionExpired (false) and isLoading (true) get starting values. The other flags
        // are built without one.
        this.sessionExpired = new r<>(false);
        this.messages = new r();
        this.isLoading = new r(true);
        // The consent date delegate is built from ConsentDateInitializer, which reads the date
        // from KeystorePrefs.
        this.consentDate$delegate = AppUtils.lazy(ConsentDateInitializer.INSTANCE);
    }

    public final void expireSession() {
        this.sessionExpired.i(true);
    }

    /**
     * Stores the flag in the "db_tryg_sundhed" preferences file, then signals biometricChanged
     * with true whether the flag was turned on or off.
     */
    public final void setBiometricEnabled(boolean isEnabled) {
        Context context = this.application;
        g_2.e(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("db_tryg_sundhed", 0);
        AesDecryptor.logAndPutBoolean("putIsBiometricEnabled", new Object[0], sharedPreferences, "is_biometric_enabled", isEnabled);
        this.biometricChanged.i(true);
    }
}
