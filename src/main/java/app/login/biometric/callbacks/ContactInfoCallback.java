/*
 * A Retrofit callback that stores a successful contact-info response. It serializes the body to
 * JSON with a default Gson instance and writes it through KeystorePrefs.setContacts. A transport
 * failure and an unsuccessful response are only logged, and stored contacts stay as they were.
 */
package app.login.biometric.callbacks;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.ContactInfo;

import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;
import app.util.Helpers;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class ContactInfoCallback implements Callback<ContactInfo> {
    @Override // retrofit2.Callback
    public void onFailure(Call<ContactInfo> call, Throwable t) {
        // Helpers.errorMessage builds the log text from the call and the throwable. Nothing is
        // retried.
        Timber.d(Helpers.errorMessage(call, "call", t, "t", "We got error : + "));
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<ContactInfo> call, Response<ContactInfo> response) {
        if (Helpers.isSuccessful(call, "call", response, "response")) {
            ContactInfo contactInfo = response.body();
            Timber.d(Intrinsics.stringPlus("Code : ", response.code()));
            Timber.d(String.valueOf(contactInfo));
            // A successful response with an empty body returns without writing, so earlier stored
            // contacts stay.
            if (contactInfo != null) {
                String string = new GsonBuilder().create().toJson(contactInfo);
                // A new KeystorePrefs is made from TextHelper.app on each store, so this callback
                // keeps no state between responses.
                SundhedApplication app = TextHelper.app;
                new KeystorePrefs(app).setContacts(string);
                return;
            }
            return;
        }
        Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", response.code()));
    }
}
