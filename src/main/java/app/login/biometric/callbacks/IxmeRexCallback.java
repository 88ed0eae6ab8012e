package app.login.biometric.callbacks;

import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.IxmeRexInfo;

import helpers.AesDecryptor;

import i.n.c.g_2;

import m.a0;
import m.d;
import m.f_2;

/**
 * Stores the stress-stop info as a JSON string in KeystorePrefs. Failed calls and unsuccessful
 * responses are only logged, and the stored value stays as it was.
 */
public final class IxmeRexCallback implements f_2<IxmeRexInfo> {
    @Override
    public void a(d<IxmeRexInfo> call, Throwable t) {
        n.a.a.a(AesDecryptor.errorMessage(call, "call", t, "t", "We got error : + "));
    }

    @Override
    public void b(d<IxmeRexInfo> call, a0<IxmeRexInfo> response) {
        if (AesDecryptor.isSuccessful(call, "call", response, "response")) {
            IxmeRexInfo body = response.b;
            n.a.a.a(g_2.j("Code : ", response.a.h_4));
            n.a.a.a(String.valueOf(body));
            if (body != null) {

                // The body is turned back into JSON so it can be stored as one string.
                String jsonString = new h.c.d.l_2().a().g(body);

                TextHelper textHelper = TextHelper.INSTANCE;
                SundhedApplication app = TextHelper.app;
                KeystorePrefs prefs = new KeystorePrefs(app);
                g_2.d(jsonString, "jsonString");
                prefs.setStressstopline(jsonString);
            }
        } else {
            n.a.a.a(g_2.j("Response is not successful , code : ", response.a.h_4));
        }
    }
}
