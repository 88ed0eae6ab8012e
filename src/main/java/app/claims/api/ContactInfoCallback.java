package app.claims.api;

import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.ContactInfo;

/**
 * Stores received ContactInfo in KeystorePrefs as a JSON string.
 */
public final class ContactInfoCallback implements m.f_2<ContactInfo> {
    public ContactInfoCallback() {
    }

    @Override
    public void b(m.d<ContactInfo> call, m.a0<ContactInfo> response) {
        if (h.a.a.a.a.B(call, "call", response, "response")) {
            ContactInfo contacts = response.b;
            n.a.a.a(i.n.c.g_2.j("getContactInfo Code : ", response.a.h_4));
            n.a.a.a(String.valueOf(contacts));
            if (contacts != null) {
                String jsonString = new h.c.d.l_2().a().g(contacts);
                TextHelper textHelper = TextHelper.INSTANCE;
                SundhedApplication app = TextHelper.app;
                KeystorePrefs prefs = new KeystorePrefs(app);
                i.n.c.g_2.d(jsonString, "jsonString");
                prefs.setContacts(jsonString);
            }
            // A null ContactInfo stores nothing, so earlier contacts stay.
            return;
        }
        // A failing response only logs the code; stored contacts stay unchanged.
        n.a.a.a(i.n.c.g_2.j("Response is not successful , code : ", response.a.h_4));
    }

    @Override
    public void a(m.d<ContactInfo> call, Throwable t) {
        n.a.a.a(h.a.a.a.a.l(call, "call", t, "t", "We got error : + "));
    }
}
