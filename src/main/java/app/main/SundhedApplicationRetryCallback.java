/*
 * Retrofit callback that carries the application and a token fixed at construction and passes both
 * to SundhedApplication.logoutTokens when the call ends. Retrofit invokes only one of onResponse
 * or onFailure per call, and each exit makes that call once. So logoutTokens runs once per request
 * whatever the outcome.
 */
package app.main;

import dk.dalveno.sundhed.SundhedApplication;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Logs the result and calls logoutTokens on success, error and failure alike
 */

public final class SundhedApplicationRetryCallback implements Callback<ResponseBody> {
    public final SundhedApplication application;

    public final String token;

    public SundhedApplicationRetryCallback(SundhedApplication application, String token) {
        this.application = application;
        this.token = token;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        if (!response.isSuccessful()) {

            Timber.d("Response is not successful , code : " + response.code());

            Timber.d("Response is not successful , code : " + response);

            // The return right after this keeps the success path below from calling logoutTokens a
            // second time.
            SundhedApplication.logoutTokens(application, token);

            return;
        }

        Timber.d("Code : " + response.code());

        Timber.d(response.toString());

        SundhedApplication.logoutTokens(application, token);
    }


    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Timber.d("We got error : + " + t);

        SundhedApplication.logoutTokens(application, token);
    }
}
