/*
 * Caches the IxmeRex content. On a successful response with a non-null body, it serialises the
 * model back to JSON with Gson and stores the string through KeystorePrefs.setStressstopline.
 * refreshSession enqueues it without Step, so it plays no part in checkDone or the move home.
 * Failures only log and leave whatever is stored unchanged.
 */
package app.login.biometric.callbacks;

import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.IxmeRexInfo;

import helpers.Outline;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class IxmeRexCallback implements Callback<IxmeRexInfo> {
    @Override
    public void onFailure(Call<IxmeRexInfo> call, Throwable t) {
        Timber.d(Outline.errorMessage(call, "call", t, "t", "We got error : + "));
    }

    @Override
    public void onResponse(Call<IxmeRexInfo> call, Response<IxmeRexInfo> response) {
        if (Outline.isSuccessful(call, "call", response, "response")) {
            IxmeRexInfo body = response.body();
            Timber.d(Intrinsics.stringPlus("Code : ", response.code()));
            Timber.d(String.valueOf(body));
            if (body != null) {

                // What is stored is the model's JSON, not the raw response text, so only fields
                // the model holds survive.
                String jsonString = new GsonBuilder().create().toJson(body);

                SundhedApplication app = TextHelper.app;
                KeystorePrefs prefs = new KeystorePrefs(app);
                Intrinsics.checkNotNullExpressionValue(jsonString, "jsonString");
                prefs.setStressstopline(jsonString);
            }
        } else {
            Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", response.code()));
        }
    }
}
