/*
 * Reads the app consent date from KeystorePrefs through the application held in TextHelper.app.
 * SessionViewModel passes the singleton INSTANCE to AppUtils.lazy for consentDateLazy.
 */
package app.login.biometric.callbacks;

import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import dk.dalveno.sundhed.SundhedApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConsentDateInitializer extends Lambda implements Function0 {
    public static final ConsentDateInitializer INSTANCE = new ConsentDateInitializer();

    public ConsentDateInitializer() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override
    public Object invoke() {
        SundhedApplication app = TextHelper.app;
        return new KeystorePrefs(app).getAppConsentDate();
    }
}
