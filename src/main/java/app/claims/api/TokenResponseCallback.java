package app.claims.api;

import app.secure.prefs.KeystorePrefs;

import common.util.AesDecryptor;

import dk.dalveno.sundhed.model.TokenResponse;

import i.n.c.g_2;

/**
 * Handles the token response for a login. On success it stores the three tokens. On a 401 it
 * raises the login error flag on the view model.
 */
public final class TokenResponseCallback implements m.f_2<TokenResponse> {

    public final LoginViewModel viewModel;

    public TokenResponseCallback(LoginViewModel loginViewModel) {
        viewModel = loginViewModel;
    }

    @Override
    public void a(m.d<TokenResponse> call, Throwable t) {
        n.a.a.a(AesDecryptor.checkedConcat(call, "call", t, "t", "We got error : + "));
    }

    @Override
    public void b(m.d<TokenResponse> call, m.a0<TokenResponse> response) {
        if (AesDecryptor.checkedIsSuccessful(call, "call", response, "response")) {
            TokenResponse TokenResponse = response.b;
            // A successful response with no body stores nothing, so any tokens already saved stay
            // in place.
            if (TokenResponse != null) {
                LoginViewModel loginViewModel = viewModel;
                n.a.a.a(g_2.j("Code : ", response.a.h_4));
                String tokenType = TokenResponse.getTokenType();
                n.a.a.a(g_2.j("tokenType :- ", tokenType));
                Integer expiresIn = TokenResponse.getExpiresIn();
                n.a.a.a(g_2.j("accessToken Expiry :- ", expiresIn));
                Integer refreshTokenExpiresIn = TokenResponse.getRefreshTokenExpiresIn();
                n.a.a.a(g_2.j("refreshToken Expiry :- ", refreshTokenExpiresIn));
                new KeystorePrefs(loginViewModel.app).setAccessToken(TokenResponse.getAccessToken());
                new KeystorePrefs(loginViewModel.app).setRefreshToken(TokenResponse.getRefreshToken());
                new KeystorePrefs(loginViewModel.app).setIdToken(TokenResponse.getIdToken());
            }
        } else {
            n.a.a.a(g_2.j("Response is not successful , code : ", response.a.h_4));
            n.a.a.a(g_2.j("Response is not successful , response : ", response));
            // Only 401 sets the flag. Any other failure code is just logged.
            if (response.a.h_4 == 401) {
                viewModel.loginError.i(Boolean.TRUE);
            }
        }
    }
}
