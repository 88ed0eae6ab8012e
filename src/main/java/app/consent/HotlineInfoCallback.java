/*
 * Saves the hotline response as Gson JSON through KeystorePrefs.setHotline. A missing body, an
 * unsuccessful code or a transport failure is only logged and stores nothing. The view model's
 * LiveData is never touched; only its application is used.
 */
package app.consent;

import app.log.AppLog;
import app.secure.prefs.KeystorePrefs;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.model.HotlineInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HotlineInfoCallback implements Callback<HotlineInfo> {
    public final ConsentViewModel viewModel;

    public HotlineInfoCallback(ConsentViewModel consentViewModel) {
        this.viewModel = consentViewModel;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<HotlineInfo> call, Response<HotlineInfo> response) {
        if (response.isSuccessful()) {
            HotlineInfo body = response.body();
            AppLog.log("Code : " + response.raw().code());
            AppLog.log(String.valueOf(body));
            if (body != null) {
                ConsentViewModel consentViewModel = this.viewModel;
                // The stored string is built from the parsed HotlineInfo object, not from the raw
                // response text.
                String json = new GsonBuilder().create().toJson(body);
                KeystorePrefs keystorePrefs = new KeystorePrefs(consentViewModel.app);
                keystorePrefs.setHotline(json);
            }
            return;
        }
        AppLog.log("Response is not successful , code : " + response.raw().code());
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<HotlineInfo> call, Throwable th) {
        AppLog.log("We got error : + " + th.getMessage());
    }
}
