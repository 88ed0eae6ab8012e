package app.login.biometric.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import app.secure.prefs.KeystorePrefs;

import dk.dalveno.sundhed.model.ConsentContent;
import dk.dalveno.sundhed.model.ConsentInfo;

import helpers.AesDecryptor;

import i.n.c.g_2;
import i.n.c.n_2;

import m.a0;
import m.d;
import m.f_2;

/**
 * Runs the same date check as ConsentDateCallback for the hotline consent. Here a mismatch clears
 * the stored hotline consent, and failures expire the session.
 */
public final class HotlineConsentCallback implements f_2<ConsentInfo> {

    public final SessionViewModel session;
    public final n_2<String> hotlineConsentDate;

    public HotlineConsentCallback(SessionViewModel session, n_2<String> hotlineConsentDate) {
        this.session = session;
        this.hotlineConsentDate = hotlineConsentDate;
    }

    /**
     * Any failed call ends the session.
     */
    @Override
    public void a(d<ConsentInfo> call, Throwable t) {
        n.a.a.a(AesDecryptor.errorMessage(call, "call", t, "t", "We got error : + "));
        session.expireSession();
    }

    @Override
    public void b(d<ConsentInfo> call, a0<ConsentInfo> response) {
        if (AesDecryptor.isSuccessful(call, "call", response, "response")) {
            ConsentInfo body = response.b;
            n.a.a.a(g_2.j("Code : ", response.a.h_4));
            n.a.a.a(String.valueOf(body));
            if (body != null && body.getContent() != null && !body.getContent().isEmpty()) {
                ConsentContent content = (ConsentContent) body.getContent().get(0);
                n.a.a.a(g_2.j("Raw Consent text :- ", content.getField_content()));
                hotlineConsentDate.e = content.getChanged();
                n.a.a.a(g_2.j("webHotlineConsentDate ", hotlineConsentDate.e));
                String dbHotlineConsentDate = new KeystorePrefs(session.application)
                        .getHotlineConsentDate();
                n.a.a.a(g_2.j("dbHotlineConsentDate ", dbHotlineConsentDate));
                if (g_2.a(dbHotlineConsentDate, hotlineConsentDate.e)) {
                    n.a.a.a("Hotline Consent Date matched");
                } else {
                    // On a mismatch the accepted flag is set to false and "hotline_consent" is
                    // removed, both in the "db_tryg_sundhed" preferences file, so no earlier
                    // acceptance stays stored.
                    n.a.a.a("Hotline Consent Date Mismatched");
                    AesDecryptor.putBoolean(session.application, "context", "db_tryg_sundhed", 0, "hotline_consent_accepted", false);
                    Context context = session.application;
                    g_2.e(context, "context");
                    // Mode 0 is Context.MODE_PRIVATE.
                    SharedPreferences.Editor editor = context.getSharedPreferences("db_tryg_sundhed", 0).edit();
                    editor.remove("hotline_consent");
                    // apply() writes in the background, so the removal may not be on disk when
                    // this method returns.
                    editor.apply();
                }
            }
        } else {
            n.a.a.a(g_2.j("Response is not successful , code : ", response.a.h_4));
            session.expireSession();
        }
    }
}
