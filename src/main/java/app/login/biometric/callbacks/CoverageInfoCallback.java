package app.login.biometric.callbacks;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.CoverageInfo;

import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;
import app.util.Helpers;

import m.a0;

/**
 * Stores the CoverageInfo from a successful response in KeystorePrefs. Errors and unsuccessful
 * responses are only logged.
 */
public final class CoverageInfoCallback implements m.f_2<CoverageInfo> {
    @Override // m.f_2
    public void a(m.d<CoverageInfo> call, Throwable t) {
        n.a.a.a(Helpers.errorMessage(call, "call", t, "t", "We got error : + "));
    }

    @Override // m.f_2
    public void b(m.d<CoverageInfo> call, a0<CoverageInfo> response) {
        if (Helpers.isSuccessful(call, "call", response, "response")) {
            CoverageInfo info = response.b;
            n.a.a.a(i.n.c.g_2.j("Code : ", response.a.h_4));
            n.a.a.a(String.valueOf(info));
            // A null body keeps the coverages stored earlier.
            if (info == null) {
                return;
            }
            String string = new h.c.d.l_2().a().g(info);
            n.a.a.a(i.n.c.g_2.j("JsonString : ", string));
            TextHelper textHelper = TextHelper.INSTANCE;
            SundhedApplication app = TextHelper.app;
            new KeystorePrefs(app).setCoverages(string);
            return;
        }
        // Reached only when Helpers.isSuccessful returns false, and the code from response.a is
        // logged.
        n.a.a.a(i.n.c.g_2.j("Response is not successful , code : ", response.a.h_4));
    }
}
