/*
 * Finishes the token refresh started by SessionViewModel.requestTokens. The access, refresh and id
 * tokens from a successful body are saved into KeystorePrefs. Then two requests start with the new
 * tokens: insurance policies through PolicyInfoCallback, and messages through
 * MessagesResponseCallback, which is the one given the session. A failure or an unsuccessful
 * response sets loginFailed and forces an app logout.
 */
package app.login.biometric.callbacks;

import app.insurance.InsuranceSession;
import app.insurance.PolicyInfoCallback;
import app.network.OAuthServiceProvider;
import app.secure.prefs.KeystorePrefs;

import dk.dalveno.sundhed.model.TokenResponse;

import helpers.Outline;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class TokenCallback implements Callback<TokenResponse> {
    public final SessionViewModel session;

    public TokenCallback(SessionViewModel session) {
        this.session = session;
    }

    @Override
    public void onFailure(Call<TokenResponse> call, Throwable t) {
        Timber.d(Outline.errorMessage(call, "call", t, "t", "We got error : + "));
        session.loginFailed.setValue(Boolean.TRUE);
        session.application.setAppForcedLogout();
    }

    @Override
    public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
        if (Outline.isSuccessful(call, "call", response, "response")) {
            TokenResponse body = response.body();
            // With a successful response but a null body, nothing is stored, nothing further is
            // requested, and loginFailed stays unset.
            if (body != null) {
                Timber.d(Intrinsics.stringPlus("Code : ", response.code()));
                Timber.d(Intrinsics.stringPlus("tokenType :- ", body.getTokenType()));
                Timber.d(Intrinsics.stringPlus("accessToken Expiry :- ", body.getExpiresIn()));
                Timber.d(Intrinsics.stringPlus("refreshToken Expiry :- ", body.getRefreshTokenExpiresIn()));
                // All three tokens are stored before any follow-up request. The replaced refresh
                // token is the one the next refreshSession reads.
                new KeystorePrefs(session.application).setAccessToken(body.getAccessToken());
                new KeystorePrefs(session.application).setRefreshToken(body.getRefreshToken());
                new KeystorePrefs(session.application).setIdToken(body.getIdToken());

                String accessToken = body.getAccessToken();
                String idToken = body.getIdToken();
                // These checks throw if the server left out either token, and by then the null
                // values have already been stored.
                Intrinsics.checkNotNullParameter(accessToken, "accessToken");
                Intrinsics.checkNotNullParameter(idToken, "idToken");

                InsuranceSession insuranceSession = new InsuranceSession();
                Intrinsics.checkNotNullParameter(accessToken, "accessToken");
                Intrinsics.checkNotNullParameter(idToken, "idToken");
                Timber.d("********    getInsuranceInfo   **********");

                // Both tokens travel with each request: the access token as a Bearer authorization
                // and the id token in its own header.
                insuranceSession.headers.put("Authorization", Intrinsics.stringPlus("Bearer ", accessToken));
                insuranceSession.headers.put("Content-Type", "application/json");
                // The same fixed transaction id is sent on every policy request.
                insuranceSession.headers.put("x-global-transaction-id", "153eafa9-02e2-4195-94c1-0d808bafc00c");
                insuranceSession.headers.put("idtoken", idToken);

                // The policy and message requests run side by side; neither waits for the other.
                OAuthServiceProvider.getOAuthService().getInsuranceInfo(insuranceSession.headers).enqueue(new PolicyInfoCallback(insuranceSession, accessToken, idToken));
                Intrinsics.checkNotNullParameter(accessToken, "accessToken");
                Intrinsics.checkNotNullParameter(idToken, "idToken");
                Timber.d("********    Getting Messages   **********");
                // The messages request carries only the two token headers, without content type or
                // transaction id.
                HashMap<String, String> messagesHeaders = Outline.mapOf("Authorization", Intrinsics.stringPlus("Bearer ", accessToken), "idtoken", idToken);
                OAuthServiceProvider.getOAuthService().getMessages(messagesHeaders).enqueue(new MessagesResponseCallback(session));
            }
        } else {
            Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", response.code()));
            Timber.d(Intrinsics.stringPlus("Response is not successful , response : ", response));
            // An unsuccessful response ends the login the same way as a network failure.
            session.loginFailed.setValue(Boolean.TRUE);
            session.application.setAppForcedLogout();
        }
    }
}
