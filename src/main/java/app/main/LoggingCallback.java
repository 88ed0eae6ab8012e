/*
 * Retrofit callback with no state and no effect beyond debug logging; the response body is never
 * read.
 */
package app.main;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Callback that only logs success or error
 */

public final class LoggingCallback implements Callback<ResponseBody> {


    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        // Non-2xx replies log the status code and the whole Response, a transport failure logs
        // only the Throwable, and nothing is retried.
        if (!response.isSuccessful()) {

            Timber.d("Response is not successful , code : " + response.code());

            Timber.d("Response is not successful , code : " + response);

            return;
        }

        Timber.d("Code : " + response.code());

        Timber.d(response.toString());
    }


    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Timber.d("We got error : + " + t);
    }


}
