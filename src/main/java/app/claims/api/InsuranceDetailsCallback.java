/*
 * Retrofit callback that stores a successful, non-null HealthInsuranceDetails body as JSON through
 * KeystorePrefs.setInsuranceDetails, building the prefs from the view model's app. Every outcome
 * (network failure, unsuccessful response, or success with or without a body) ends with the same
 * relogin check. refreshTokens is called when the view model's isRelogin is set, and nothing more
 * happens otherwise, so a relogin goes on to token refresh even when the details could not be
 * fetched.
 */
package app.claims.api;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.model.HealthInsuranceDetails;

import app.secure.prefs.KeystorePrefs;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class InsuranceDetailsCallback implements Callback<HealthInsuranceDetails> {
    /**
     * Gives the application for storage and the isRelogin flag read on every outcome.
     */
    public final LoginViewModel viewModel;

    public InsuranceDetailsCallback(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<HealthInsuranceDetails> call, Throwable t) {
        Timber.d(h.a.a.a.a.errorMessage(call, "call", t, "t", "We got error : + "));
        LoginViewModel loginViewModel = this.viewModel;
        if (loginViewModel.isRelogin) {
            loginViewModel.refreshTokens();
        }
    }

    @Override
    public void onResponse(Call<HealthInsuranceDetails> call, Response<HealthInsuranceDetails> response) {
        if (h.a.a.a.a.isSuccessful(call, "call", response, "response")) {
            HealthInsuranceDetails insuranceDetails = response.body();
            Timber.d(Intrinsics.stringPlus("getInsuranceDetails Code : ", Integer.valueOf(response.code())));
            Timber.d(String.valueOf(insuranceDetails));
            if (insuranceDetails != null) {
                LoginViewModel loginViewModel = this.viewModel;
                String jsonString = new GsonBuilder().create().toJson(insuranceDetails);
                KeystorePrefs prefs = new KeystorePrefs(loginViewModel.app);
                Intrinsics.checkNotNullExpressionValue(jsonString, "jsonString");
                prefs.setInsuranceDetails(jsonString);
            }
            // Runs after the store step, so setInsuranceDetails is called before refreshTokens.
            LoginViewModel loginViewModel = this.viewModel;
            if (loginViewModel.isRelogin) {
                loginViewModel.refreshTokens();
                return;
            }
            return;
        }
        Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", Integer.valueOf(response.code())));
        LoginViewModel loginViewModel = this.viewModel;
        if (loginViewModel.isRelogin) {
            loginViewModel.refreshTokens();
        }
    }
}
