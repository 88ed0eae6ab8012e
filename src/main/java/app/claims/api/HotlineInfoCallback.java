package app.claims.api;

import dk.dalveno.sundhed.model.HotlineInfo;

import h.c.d.l_2;

import app.secure.prefs.KeystorePrefs;

import app.text.TextHelper;

/**
 * Saves hotline info through the static TextHelper.app. The caller gets no result back, on success
 * or on failure.
 */
public final class HotlineInfoCallback implements m.f_2<HotlineInfo> {
    @Override
    public void a(m.d<HotlineInfo> call, Throwable t) {
        n.a.a.a(h.a.a.a.a.l(call, "call", t, "t", "We got error : + "));
    }

    @Override
    public void b(m.d<HotlineInfo> call, m.a0<HotlineInfo> response) {
        if (h.a.a.a.a.B(call, "call", response, "response")) {
            HotlineInfo claimCategoriesDTO = response.b;
            n.a.a.a(i.n.c.g_2.j("getHotlineInfo Code : ", Integer.valueOf(response.a.h_4)));
            n.a.a.a(String.valueOf(claimCategoriesDTO));
            // A null body is skipped, so the hotline stored earlier stays. CoverageInfoCallback
            // has no such check.
            if (claimCategoriesDTO != null) {
                String jsonString = new l_2().a().g(claimCategoriesDTO);
                TextHelper textHelper = TextHelper.INSTANCE;
                KeystorePrefs prefs = new KeystorePrefs(TextHelper.app);
                i.n.c.g_2.d(jsonString, "jsonString");
                prefs.setHotline(jsonString);
                return;
            }
            return;
        }
        n.a.a.a(i.n.c.g_2.j("Response is not successful , code : ", Integer.valueOf(response.a.h_4)));
    }
}
