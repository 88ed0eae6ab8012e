/*
 * A Retrofit callback that stores a successful hotline response. The body is serialized to JSON
 * with a default Gson instance and written through KeystorePrefs.setHotline. Transport failures
 * and unsuccessful responses are only logged, and the stored hotline stays as it was.
 */
package app.login.biometric.callbacks;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.HotlineInfo;

import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;
import app.util.Helpers;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class HotlineInfoCallback implements Callback<HotlineInfo> {
    @Override // retrofit2.Callback
    public void onFailure(Call<HotlineInfo> call, Throwable t) {
        // Helpers.errorMessage builds the log text from the call and the throwable. Nothing is
        // retried.
        Timber.d(Helpers.errorMessage(call, "call", t, "t", "We got error : + "));
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<HotlineInfo> call, Response<HotlineInfo> response) {
        if (Helpers.isSuccessful(call, "call", response, "response")) {
            HotlineInfo hotlineInfo = response.body();
            Timber.d(Intrinsics.stringPlus("Code : ", response.code()));
            Timber.d(String.valueOf(hotlineInfo));
            // A successful response with an empty body returns without writing, keeping any
            // hotline stored earlier.
            if (hotlineInfo != null) {
                String string = new GsonBuilder().create().toJson(hotlineInfo);
                SundhedApplication app = TextHelper.app;
                new KeystorePrefs(app).setHotline(string);
                return;
            }
            return;
        }
        // Reached only when Helpers.isSuccessful returns false. Only the response code is
        // recorded.
        Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", response.code()));
    }
}
