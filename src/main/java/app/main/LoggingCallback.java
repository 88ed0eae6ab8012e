package app.main;

import n.a.a;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback that only logs success or error
 */

public final class LoggingCallback implements Callback<ResponseBody> {


    /**
     * Holds no state, so one instance can serve several calls.
     */
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        // Codes 200–299 count as success, e.g. 204; others such as 500 take this branch.
        if (!response.isSuccessful()) {

            a.a("Response is not successful , code : " + response.code());

            a.a("Response is not successful , code : " + response);

            return;
        }

        a.a("Code : " + response.code());

        a.a(response.toString());
    }


    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        a.a("We got error : + " + t);
    }


}
