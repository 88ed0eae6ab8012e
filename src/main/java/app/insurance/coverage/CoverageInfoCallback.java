/*
 * Handles the response to the personal coverage request. A successful response with a body is
 * turned into JSON with Gson and stored through KeystorePrefs as the personal coverages.
 * NorneRoSubViewModel reads that stored value when it is constructed.
 */
package app.insurance.coverage;

import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import dk.dalveno.sundhed.model.CoverageInfo;

import timber.log.Timber;
import com.google.gson.GsonBuilder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CoverageInfoCallback implements Callback<CoverageInfo> {

    @Override
    public void onFailure(final Call<CoverageInfo> call, final Throwable t) {
        // A failed call is logged and nothing else happens; the stored coverages are left
        // unchanged.
        Timber.d("We got error : + " + t);
    }

    @Override
    public void onResponse(final Call<CoverageInfo> call, final Response<CoverageInfo> response) {
        if (response.isSuccessful()) {
            final CoverageInfo coverageInfo = response.body();
            Timber.d("Code : " + response.code());
            Timber.d(String.valueOf(coverageInfo));
            // A null body keeps the coverages stored earlier.
            if (coverageInfo == null) {
                return;
            }
            final String jsonString = new GsonBuilder().create().toJson(coverageInfo);
            Timber.d("Personal coverage info JsonString : " + jsonString);
            // Storing the JSON replaces any coverages stored earlier.
            new KeystorePrefs(TextHelper.app).setPersonalCoverages(jsonString);
            return;
        }
        // When the response is not successful, only the code is logged and nothing is stored.
        Timber.d("Response is not successful , code : " + response.code());
    }
}
