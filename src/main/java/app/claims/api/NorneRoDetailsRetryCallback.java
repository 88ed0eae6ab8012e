/*
 * Retrofit callback that stores a successful, non-null NorneRoDetails body as JSON through
 * KeystorePrefs.setNorneRoDetails, with the prefs built from the view model's app. Like
 * InsuranceDetailsCallback, it ends every outcome (failure, unsuccessful response, or success with
 * or without a body) by calling refreshTokens when isRelogin is set. A relogin therefore moves on
 * even without these details.
 */
package app.claims.api;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.model.NorneRoDetails;

import app.secure.prefs.KeystorePrefs;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class NorneRoDetailsRetryCallback implements Callback<NorneRoDetails> {
    /**
     * Provides the application for storage and the isRelogin flag checked on every outcome.
     */
    public final LoginViewModel viewModel;

    public NorneRoDetailsRetryCallback(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<NorneRoDetails> call, Throwable t) {
        Timber.d(h.a.a.a.a.errorMessage(call, "call", t, "t", "We got error : + "));
        LoginViewModel loginViewModel = this.viewModel;
        if (loginViewModel.isRelogin) {
            loginViewModel.refreshTokens();
        }
    }

    @Override
    public void onResponse(Call<NorneRoDetails> call, Response<NorneRoDetails> response) {
        if (h.a.a.a.a.isSuccessful(call, "call", response, "response")) {
            NorneRoDetails norneRoDetails = response.body();
            Timber.d(Intrinsics.stringPlus("personal insurance Code : ", Integer.valueOf(response.code())));
            Timber.d(String.valueOf(norneRoDetails));
            // A null body skips storage but still reaches the relogin check below.
            if (norneRoDetails != null) {
                LoginViewModel loginViewModel = this.viewModel;
                String jsonString = new GsonBuilder().create().toJson(norneRoDetails);
                KeystorePrefs prefs = new KeystorePrefs(loginViewModel.app);
                Intrinsics.checkNotNullExpressionValue(jsonString, "jsonString");
                prefs.setNorneRoDetails(jsonString);
            }
            // After the store step, so setNorneRoDetails is called before refreshTokens.
            LoginViewModel loginViewModel = this.viewModel;
            if (loginViewModel.isRelogin) {
                loginViewModel.refreshTokens();
                return;
            }
            return;
        }
        Timber.d(Intrinsics.stringPlus("Personal insurance Response is not successful , code : ", Integer.valueOf(response.code())));
        // Nothing was stored, yet a relogin still goes on to refreshTokens.
        LoginViewModel loginViewModel = this.viewModel;
        if (loginViewModel.isRelogin) {
            loginViewModel.refreshTokens();
        }
    }
}
