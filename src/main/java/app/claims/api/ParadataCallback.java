/*
 * Saves the body of a successful reply, as Gson JSON text, under the paradata key in the app's
 * private SharedPreferences file. Failures and unsuccessful replies are only logged and leave the
 * stored value as it was.
 */
package app.claims.api;

import android.content.Context;
import android.content.SharedPreferences;

import app.text.TextHelper;

import com.google.gson.GsonBuilder;

import common.util.Outline;

import dk.dalveno.sundhed.model.ConsentInfo;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class ParadataCallback implements Callback<ConsentInfo> {
    @Override
    public void onFailure(Call<ConsentInfo> call, Throwable t) {
        Timber.d(Outline.checkedConcat(call, "call", t, "t", "We got error : + "));
    }

    @Override
    public void onResponse(Call<ConsentInfo> call, Response<ConsentInfo> response) {
        if (Outline.checkedIsSuccessful(call, "call", response, "response")) {
            ConsentInfo consentInfo = response.body();
            Timber.d(Intrinsics.stringPlus("Code : ", Integer.valueOf(response.code())));
            Timber.d(String.valueOf(consentInfo));
            // There is no null check on the body before this call; Gson turns a null body into the
            // text null, and that text is what gets stored.
            String jsonString = new GsonBuilder().create().toJson(consentInfo);
            Timber.d(Intrinsics.stringPlus("JsonString : ", jsonString));
            Context context = TextHelper.app;
            Intrinsics.checkNotNullParameter(context, "context");
            SharedPreferences.Editor edit = context.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).edit();
            edit.putString("paradata", jsonString);
            // apply() changes the in-memory preferences at once and writes to disk in the
            // background.
            edit.apply();
        } else {
            Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", Integer.valueOf(response.code())));
        }
    }
}
