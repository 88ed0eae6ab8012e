/*
 * Handles the reply to a token request. A successful reply with a body has its access, refresh and
 * id tokens written to KeystorePrefs, while token type and expiry values are only logged. An
 * unsuccessful reply with code 401 sets loginError on the view model, and other codes are only
 * logged. A network failure is also only logged.
 */
package app.claims.api;

import app.secure.prefs.KeystorePrefs;

import common.util.Outline;

import dk.dalveno.sundhed.model.TokenResponse;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class TokenResponseCallback implements Callback<TokenResponse> {

    public final LoginViewModel viewModel;

    public TokenResponseCallback(LoginViewModel loginViewModel) {
        viewModel = loginViewModel;
    }

    @Override
    public void onFailure(Call<TokenResponse> call, Throwable t) {
        Timber.d(Outline.checkedConcat(call, "call", t, "t", "We got error : + "));
    }

    @Override
    public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
        if (Outline.checkedIsSuccessful(call, "call", response, "response")) {
            TokenResponse tokenResponse = response.body();
            // A successful reply without a body stores nothing, so any tokens stored earlier stay.
            if (tokenResponse != null) {
                LoginViewModel loginViewModel = viewModel;
                Timber.d(Intrinsics.stringPlus("Code : ", response.code()));
                String tokenType = tokenResponse.getTokenType();
                Timber.d(Intrinsics.stringPlus("tokenType :- ", tokenType));
                Integer expiresIn = tokenResponse.getExpiresIn();
                Timber.d(Intrinsics.stringPlus("accessToken Expiry :- ", expiresIn));
                Integer refreshTokenExpiresIn = tokenResponse.getRefreshTokenExpiresIn();
                Timber.d(Intrinsics.stringPlus("refreshToken Expiry :- ", refreshTokenExpiresIn));
                // Each token is written through a new KeystorePrefs instance made from the view
                // model's application.
                new KeystorePrefs(loginViewModel.app).setAccessToken(tokenResponse.getAccessToken());
                new KeystorePrefs(loginViewModel.app).setRefreshToken(tokenResponse.getRefreshToken());
                new KeystorePrefs(loginViewModel.app).setIdToken(tokenResponse.getIdToken());
            }
        } else {
            Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", response.code()));
            Timber.d(Intrinsics.stringPlus("Response is not successful , response : ", response));
            // Only 401 raises loginError. A 500 reply, for example, is logged and leaves
            // loginError unchanged.
            if (response.code() == 401) {
                viewModel.loginError.setValue(Boolean.TRUE);
            }
        }
    }
}
