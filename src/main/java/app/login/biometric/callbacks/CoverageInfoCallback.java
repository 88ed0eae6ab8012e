/*
 * A Retrofit callback for coverage info. A successful, non-empty body is turned into a JSON string
 * by a default Gson instance, logged, and saved through KeystorePrefs.setCoverages. A transport
 * failure only logs the text built by Helpers.errorMessage. Each save makes its own KeystorePrefs
 * from TextHelper.app, so nothing is kept between calls.
 */
package app.login.biometric.callbacks;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.CoverageInfo;

import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;
import app.util.Helpers;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class CoverageInfoCallback implements Callback<CoverageInfo> {
    @Override // retrofit2.Callback
    public void onFailure(Call<CoverageInfo> call, Throwable t) {
        Timber.d(Helpers.errorMessage(call, "call", t, "t", "We got error : + "));
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<CoverageInfo> call, Response<CoverageInfo> response) {
        if (Helpers.isSuccessful(call, "call", response, "response")) {
            CoverageInfo info = response.body();
            // The status code and the body's string form are logged before the body is checked for
            // null.
            Timber.d(Intrinsics.stringPlus("Code : ", response.code()));
            Timber.d(String.valueOf(info));
            // A null body keeps the coverages stored earlier.
            if (info == null) {
                return;
            }
            String string = new GsonBuilder().create().toJson(info);
            // The full JSON is written to the debug log before it is stored.
            Timber.d(Intrinsics.stringPlus("JsonString : ", string));
            SundhedApplication app = TextHelper.app;
            new KeystorePrefs(app).setCoverages(string);
            return;
        }
        // Reached only when Helpers.isSuccessful returns false, and the response code is
        // logged.
        Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", response.code()));
    }
}
