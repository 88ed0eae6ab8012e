package app.claims.api;

import dk.dalveno.sundhed.model.CoverageInfo;

import h.c.d.l_2;

import app.secure.prefs.KeystorePrefs;

import app.text.TextHelper;

/**
 * Holds no session. Prefs come from the static TextHelper.app, so nothing ties a response to the
 * caller that started it.
 */
public final class CoverageInfoCallback implements m.f_2<CoverageInfo> {
    @Override
    public void a(m.d<CoverageInfo> call, Throwable t) {
        n.a.a.a(h.a.a.a.a.l(call, "call", t, "t", "We got error : + "));
    }

    @Override
    public void b(m.d<CoverageInfo> call, m.a0<CoverageInfo> response) {
        if (h.a.a.a.a.B(call, "call", response, "response")) {
            CoverageInfo coverageInfo = response.b;
            n.a.a.a(i.n.c.g_2.j("Code : ", Integer.valueOf(response.a.h_4)));
            n.a.a.a(String.valueOf(coverageInfo));
            // A null body is skipped, as in HotlineInfoCallback, so stored coverages stay.
            if (coverageInfo == null) {
                return;
            }
            String jsonString = new l_2().a().g(coverageInfo);
            n.a.a.a(i.n.c.g_2.j("JsonString : ", jsonString));
            TextHelper textHelper = TextHelper.INSTANCE;
            KeystorePrefs prefs = new KeystorePrefs(TextHelper.app);
            i.n.c.g_2.d(jsonString, "jsonString");
            prefs.setCoverages(jsonString);
            return;
        }
        n.a.a.a(i.n.c.g_2.j("Response is not successful , code : ", Integer.valueOf(response.a.h_4)));
    }
}
