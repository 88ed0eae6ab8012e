package app.login.biometric.callbacks;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.HotlineInfo;

import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;
import app.util.Helpers;

import m.a0;

/**
 * Stores the HotlineInfo from a successful response in KeystorePrefs. Errors and unsuccessful
 * responses are only logged, and storage is not touched.
 */
public final class HotlineInfoCallback implements m.f_2<HotlineInfo> {
    @Override // m.f_2
    public void a(m.d<HotlineInfo> call, Throwable t) {
        n.a.a.a(Helpers.errorMessage(call, "call", t, "t", "We got error : + "));
    }

    @Override // m.f_2
    public void b(m.d<HotlineInfo> call, a0<HotlineInfo> response) {
        if (Helpers.isSuccessful(call, "call", response, "response")) {
            HotlineInfo hotlineInfo = response.b;
            n.a.a.a(i.n.c.g_2.j("Code : ", response.a.h_4));
            n.a.a.a(String.valueOf(hotlineInfo));
            // A null HotlineInfo skips setHotline, though the logging above still runs.
            if (hotlineInfo != null) {
                String string = new h.c.d.l_2().a().g(hotlineInfo);
                TextHelper textHelper = TextHelper.INSTANCE;
                SundhedApplication app = TextHelper.app;
                new KeystorePrefs(app).setHotline(string);
                return;
            }
            return;
        }
        // Reached only when Helpers.isSuccessful returns false.
        n.a.a.a(i.n.c.g_2.j("Response is not successful , code : ", response.a.h_4));
    }
}
