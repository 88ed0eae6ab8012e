package app.login.biometric.callbacks;

import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import dk.dalveno.sundhed.SundhedApplication;

import i.n.c.h_2;

/**
 * The one shared instance returns the consent date stored in KeystorePrefs each time it is
 * invoked.
 */
public final class ConsentDateInitializer extends h_2 implements i.n.b.a {
    public static final ConsentDateInitializer INSTANCE = new ConsentDateInitializer();

    public ConsentDateInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        TextHelper textHelper = TextHelper.INSTANCE;
        SundhedApplication app = TextHelper.app;
        return new KeystorePrefs(app).getAppConsentDate();
    }
}
