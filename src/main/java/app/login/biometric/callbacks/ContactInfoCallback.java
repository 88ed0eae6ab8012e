package app.login.biometric.callbacks;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.ContactInfo;

import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;
import app.util.Helpers;

import m.a0;

/**
 * Stores the ContactInfo from a successful response in KeystorePrefs. Errors and unsuccessful
 * responses are only logged.
 */
public final class ContactInfoCallback implements m.f_2<ContactInfo> {
    @Override // m.f_2
    public void a(m.d<ContactInfo> call, Throwable t) {
        n.a.a.a(Helpers.errorMessage(call, "call", t, "t", "We got error : + "));
    }

    @Override // m.f_2
    public void b(m.d<ContactInfo> call, a0<ContactInfo> response) {
        if (Helpers.isSuccessful(call, "call", response, "response")) {
            ContactInfo contactInfo = response.b;
            n.a.a.a(i.n.c.g_2.j("Code : ", response.a.h_4));
            n.a.a.a(String.valueOf(contactInfo));
            // A null ContactInfo skips storage, though the logging above has already run.
            if (contactInfo != null) {
                // The string built from contactInfo is what setContacts stores.
                String string = new h.c.d.l_2().a().g(contactInfo);
                TextHelper textHelper = TextHelper.INSTANCE;
                SundhedApplication app = TextHelper.app;
                new KeystorePrefs(app).setContacts(string);
                return;
            }
            return;
        }
        n.a.a.a(i.n.c.g_2.j("Response is not successful , code : ", response.a.h_4));
    }
}
