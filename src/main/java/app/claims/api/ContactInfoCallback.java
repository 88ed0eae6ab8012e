package app.claims.api;

import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.ContactInfo;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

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
            Timber.d(Intrinsics.stringPlus("getContactInfo Code : ", response.a.h_4));
            Timber.d(String.valueOf(contacts));
            if (contacts != null) {
                String jsonString = new GsonBuilder().create().toJson(contacts);
                TextHelper textHelper = TextHelper.INSTANCE;
                SundhedApplication app = TextHelper.app;
                KeystorePrefs prefs = new KeystorePrefs(app);
                Intrinsics.checkNotNullExpressionValue(jsonString, "jsonString");
                prefs.setContacts(jsonString);
            }
            // A null ContactInfo stores nothing, so earlier contacts stay.
            return;
        }
        // A failing response only logs the code; stored contacts stay unchanged.
        Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", response.a.h_4));
    }

    @Override
    public void a(m.d<ContactInfo> call, Throwable t) {
        Timber.d(h.a.a.a.a.l(call, "call", t, "t", "We got error : + "));
    }
}
