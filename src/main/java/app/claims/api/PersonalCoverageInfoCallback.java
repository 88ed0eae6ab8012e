/*
 * Retrofit callback that writes each successful personal coverage response as JSON through
 * KeystorePrefs.setPersonalCoverages, using a default Gson and the application in TextHelper.app.
 * Network failures and unsuccessful responses are only logged and write nothing.
 */
package app.claims.api;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.model.CoverageInfo;

import app.secure.prefs.KeystorePrefs;

import app.text.TextHelper;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class PersonalCoverageInfoCallback implements Callback<CoverageInfo> {
    @Override
    public void onFailure(Call<CoverageInfo> call, Throwable t) {
        Timber.d(h.a.a.a.a.errorMessage(call, "call", t, "t", "We got error : + "));
    }

    @Override
    public void onResponse(Call<CoverageInfo> call, Response<CoverageInfo> response) {
        if (h.a.a.a.a.isSuccessful(call, "call", response, "response")) {
            CoverageInfo coverageInfo = response.body();
            Timber.d(Intrinsics.stringPlus("Code : ", Integer.valueOf(response.code())));
            Timber.d(String.valueOf(coverageInfo));
            // A null body is not skipped. Whatever toJson returns for it is stored.
            String jsonString = new GsonBuilder().create().toJson(coverageInfo);
            Timber.d(Intrinsics.stringPlus("Personal coverage info JsonString : ", jsonString));
            KeystorePrefs prefs = new KeystorePrefs(TextHelper.app);
            // Throws a NullPointerException before anything is written if toJson returned null.
            Intrinsics.checkNotNullExpressionValue(jsonString, "jsonString");
            prefs.setPersonalCoverages(jsonString);
            return;
        }
        // Only the status code is logged.
        Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", Integer.valueOf(response.code())));
    }
}
