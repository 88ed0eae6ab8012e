/*
 * Handles the reply to a contact-info request by turning the received ContactInfo into JSON with a
 * default Gson and saving that string through KeystorePrefs.setContacts, so the contacts remain
 * available after the call. Only a successful reply with a non-null body writes anything; other
 * codes and transport failures just log and leave any stored contacts in place.
 */
package app.claims.api;

import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.ContactInfo;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class ContactInfoCallback implements Callback<ContactInfo> {
    public ContactInfoCallback() {
    }

    @Override
    public void onResponse(Call<ContactInfo> call, Response<ContactInfo> response) {
        if (h.a.a.a.a.isSuccessful(call, "call", response, "response")) {
            ContactInfo contacts = response.body();
            Timber.d(Intrinsics.stringPlus("getContactInfo Code : ", response.code()));
            Timber.d(String.valueOf(contacts));
            if (contacts != null) {
                String jsonString = new GsonBuilder().create().toJson(contacts);
                // The context for KeystorePrefs is read from the static TextHelper.app field at
                // the moment the reply arrives, because this callback keeps no reference of its
                // own.
                SundhedApplication app = TextHelper.app;
                KeystorePrefs prefs = new KeystorePrefs(app);
                Intrinsics.checkNotNullExpressionValue(jsonString, "jsonString");
                prefs.setContacts(jsonString);
            }
            return;
        }
        Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", response.code()));
    }

    @Override
    public void onFailure(Call<ContactInfo> call, Throwable t) {
        Timber.d(h.a.a.a.a.errorMessage(call, "call", t, "t", "We got error : + "));
    }
}
