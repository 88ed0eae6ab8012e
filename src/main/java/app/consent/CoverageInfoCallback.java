/*
 * Saves the coverage response, serialised with Gson, through KeystorePrefs as the stored
 * coverages. Unsuccessful codes and transport failures are only logged, so the screen shows no
 * error and setCoverages is not called.
 */
package app.consent;

import app.log.AppLog;
import app.secure.prefs.KeystorePrefs;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.model.CoverageInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CoverageInfoCallback implements Callback<CoverageInfo> {
    public final ConsentViewModel viewModel;

    public CoverageInfoCallback(ConsentViewModel consentViewModel) {
        this.viewModel = consentViewModel;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<CoverageInfo> call, Response<CoverageInfo> response) {
        if (response.isSuccessful()) {
            CoverageInfo body = response.body();
            AppLog.log("Code : " + response.raw().code());
            AppLog.log(String.valueOf(body));
            // A successful response with an empty body keeps the coverages stored earlier.
            if (body == null) {
                return;
            }
            String json = new GsonBuilder().create().toJson(body);
            // The full JSON is logged before it is stored.
            AppLog.log("JsonString : " + json);
            // A fresh KeystorePrefs is built per response from the view model's application.
            KeystorePrefs keystorePrefs = new KeystorePrefs(this.viewModel.app);
            keystorePrefs.setCoverages(json);
            return;
        }
        // Non-2xx codes store nothing and are logged with their code only.
        AppLog.log("Response is not successful , code : " + response.raw().code());
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<CoverageInfo> call, Throwable th) {
        AppLog.log("We got error : + " + th.getMessage());
    }
}
