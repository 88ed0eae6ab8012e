/*
 * Retrofit callback whose only lasting effect is one preference write. It keeps the application as
 * its Context so it can reach the shared preferences.
 */
package app.main;

import android.content.Context;

import dk.dalveno.sundhed.SundhedApplication;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Logs the device token request and clears the refresh flag on success
 */

public final class DeviceTokenRefreshCallback implements Callback<ResponseBody> {


    public final SundhedApplication application;

    public DeviceTokenRefreshCallback(SundhedApplication application) {
        this.application = application;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        // Non-2xx replies, like the transport failures in onFailure, leave the flag untouched, so
        // it keeps its old value until a later successful call.
        if (!response.isSuccessful()) {

            Timber.d("Response is not successful , code : " + response.code());
            Timber.d("Response is not successful , response : " + response);

            return;
        }

        Timber.d("Code : " + response.code());

        Timber.d(response.toString());

        Context context = application;

        // apply() updates the in-memory value at once and writes to disk in the background, so the
        // callback does not block on storage.
        context.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).edit().putBoolean("is_device_token_refreshed", false).apply();

    }


    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Timber.d("We got error : + " + t);
    }


}
