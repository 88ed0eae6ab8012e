package app.claims.api;

import app.secure.prefs.KeystorePrefs;

import app.text.TextHelper;

import common.util.AesDecryptor;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.IxmeRexInfo;

import i.n.c.g_2;

/**
 * On success, saves the stress-stop info as a JSON string through KeystorePrefs. Failures are only
 * logged.
 */
public final class IxmeRexCallback implements m.f_2<IxmeRexInfo> {
    @Override
    public void a(m.d<IxmeRexInfo> call, Throwable t) {
        n.a.a.a(AesDecryptor.checkedConcat(call, "call", t, "t", "We got error : + "));
    }

    @Override
    public void b(m.d<IxmeRexInfo> call, m.a0<IxmeRexInfo> response) {
        if (AesDecryptor.checkedIsSuccessful(call, "call", response, "response")) {
            IxmeRexInfo IxmeRexInfo = response.b;
            n.a.a.a(g_2.j("Code : ", Integer.valueOf(response.a.h_4)));
            n.a.a.a(String.valueOf(IxmeRexInfo));
            // A null body writes nothing, so previously stored JSON is kept.
            if (IxmeRexInfo != null) {
                String jsonString = new h.c.d.l_2().a().g(IxmeRexInfo);
                TextHelper textHelper = TextHelper.INSTANCE;
                SundhedApplication sundhedApplication = TextHelper.app;
                new KeystorePrefs(sundhedApplication).setStressstopline(jsonString);
            }
        } else {
            n.a.a.a(g_2.j("Response is not successful , code : ", Integer.valueOf(response.a.h_4)));
        }
    }
}
