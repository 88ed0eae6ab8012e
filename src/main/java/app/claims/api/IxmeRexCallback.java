/*
 * Stores the body of a successful reply, serialized as JSON by Gson, through
 * KeystorePrefs.setStressstopline. Failures and unsuccessful replies are only logged. A null body
 * stores nothing, so any value stored earlier remains.
 */
package app.claims.api;

import app.secure.prefs.KeystorePrefs;

import app.text.TextHelper;

import com.google.gson.GsonBuilder;

import common.util.Outline;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.IxmeRexInfo;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class IxmeRexCallback implements Callback<IxmeRexInfo> {
    @Override
    public void onFailure(Call<IxmeRexInfo> call, Throwable t) {
        Timber.d(Outline.checkedConcat(call, "call", t, "t", "We got error : + "));
    }

    @Override
    public void onResponse(Call<IxmeRexInfo> call, Response<IxmeRexInfo> response) {
        if (Outline.checkedIsSuccessful(call, "call", response, "response")) {
            IxmeRexInfo ixmeRexInfo = response.body();
            Timber.d(Intrinsics.stringPlus("Code : ", Integer.valueOf(response.code())));
            Timber.d(String.valueOf(ixmeRexInfo));
            if (ixmeRexInfo != null) {
                // A new default Gson instance is built for each reply.
                String jsonString = new GsonBuilder().create().toJson(ixmeRexInfo);
                // The application context comes from the static TextHelper.app field rather than
                // from a view model.
                SundhedApplication sundhedApplication = TextHelper.app;
                new KeystorePrefs(sundhedApplication).setStressstopline(jsonString);
            }
        } else {
            Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", Integer.valueOf(response.code())));
        }
    }
}
