/*
 * Enqueued by LoginViewModel.loginWithCode as the answer to the code exchange, and holds that view
 * model. Every answer ends in exactly one call back into it: loadInsuranceInfo to go on with the
 * login, or notifyError to end it. On success, the tokens are written to the keystore before the
 * policy requests that use them are sent.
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

/**
 * Handles the token response to a login code: stores the three tokens and goes on to the policies.
 * A failed call, a refused code or an empty body ends the login with the error event.
 */
public final class AuthCodeCallback implements Callback<TokenResponse> {
    /**
     * The view model whose login this answer belongs to; its app serves as the context for
     * KeystorePrefs.
     */
    public final LoginViewModel viewModel;

    public AuthCodeCallback(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public void onFailure(Call<TokenResponse> call, Throwable t) {
        Timber.d(Outline.checkedConcat(call, "call", t, "t", "We got error : + "));
        // A network failure ends the login the same way as a refused code, so the host sees one
        // error event either way.
        this.viewModel.notifyError();
    }

    @Override
    public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
        TokenResponse tokenResponse = response.body();
        // The body is read first, so a successful status with an empty body still falls through to
        // the error path instead of storing null tokens.
        if (Outline.checkedIsSuccessful(call, "call", response, "response") && tokenResponse != null) {
            Timber.d(Intrinsics.stringPlus("Code : ", response.code()));
            Timber.d(Intrinsics.stringPlus("tokenType :- ", tokenResponse.getTokenType()));
            // Each token is stored through its own KeystorePrefs instance; later calls such as
            // registerDevice and refreshTokens read them back from there.
            new KeystorePrefs(this.viewModel.app).setAccessToken(tokenResponse.getAccessToken());
            new KeystorePrefs(this.viewModel.app).setRefreshToken(tokenResponse.getRefreshToken());
            new KeystorePrefs(this.viewModel.app).setIdToken(tokenResponse.getIdToken());
            // The tokens from this response are passed on directly rather than read back from the
            // keystore.
            this.viewModel.loadInsuranceInfo(tokenResponse.getAccessToken(), tokenResponse.getIdToken());
        } else {
            Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", response.code()));
            // notifyError also turns loading off.
            this.viewModel.notifyError();
        }
    }
}
