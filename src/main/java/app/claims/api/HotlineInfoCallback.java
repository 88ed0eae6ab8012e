/*
 * Retrofit callback that stores a successful hotline response as JSON through
 * KeystorePrefs.setHotline, using a default Gson and the application in TextHelper.app. Failures,
 * unsuccessful responses and null bodies are only logged and leave the stored hotline unchanged.
 */
package app.claims.api;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.model.HotlineInfo;

import app.secure.prefs.KeystorePrefs;

import app.text.TextHelper;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class HotlineInfoCallback implements Callback<HotlineInfo> {
    @Override
    public void onFailure(Call<HotlineInfo> call, Throwable t) {
        Timber.d(h.a.a.a.a.errorMessage(call, "call", t, "t", "We got error : + "));
    }

    @Override
    public void onResponse(Call<HotlineInfo> call, Response<HotlineInfo> response) {
        if (h.a.a.a.a.isSuccessful(call, "call", response, "response")) {
            // Despite its name, this holds the HotlineInfo body.
            HotlineInfo claimCategoriesDTO = response.body();
            Timber.d(Intrinsics.stringPlus("getHotlineInfo Code : ", Integer.valueOf(response.code())));
            Timber.d(String.valueOf(claimCategoriesDTO));
            if (claimCategoriesDTO != null) {
                String jsonString = new GsonBuilder().create().toJson(claimCategoriesDTO);
                KeystorePrefs prefs = new KeystorePrefs(TextHelper.app);
                Intrinsics.checkNotNullExpressionValue(jsonString, "jsonString");
                prefs.setHotline(jsonString);
                return;
            }
            // Null body: nothing is written, and the log line above shows the text null.
            return;
        }
        // Unsuccessful response: only the status code is logged.
        Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", Integer.valueOf(response.code())));
    }
}
