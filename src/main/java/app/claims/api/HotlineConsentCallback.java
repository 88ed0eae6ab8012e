/*
 * Handles the reply to a request for the hotline consent text. The changed date of the first
 * content item goes into the shared reference and is compared with the locally stored hotline
 * consent date. On a mismatch the local accepted flag is set to false and the stored
 * hotline_consent entry is removed. Unlike the app consent handler, network failures and
 * unsuccessful replies also call notifyError on the view model.
 */
package app.claims.api;

import android.content.Context;
import android.content.SharedPreferences;

import app.secure.prefs.KeystorePrefs;

import common.util.Outline;

import dk.dalveno.sundhed.model.ConsentContent;
import dk.dalveno.sundhed.model.ConsentInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class HotlineConsentCallback implements Callback<ConsentInfo> {
    public final LoginViewModel viewModel;
    public final Ref.ObjectRef<String> consentDateRef;

    public HotlineConsentCallback(LoginViewModel viewModel, Ref.ObjectRef<String> dateRef) {
        this.viewModel = viewModel;
        this.consentDateRef = dateRef;
    }

    @Override
    public void onFailure(Call<ConsentInfo> call, Throwable t) {
        Timber.d(Outline.checkedConcat(call, "call", t, "t", "We got error : + "));
        this.viewModel.notifyError();
    }

    @Override
    public void onResponse(Call<ConsentInfo> call, Response<ConsentInfo> response) {
        if (Outline.checkedIsSuccessful(call, "call", response, "response")) {
            ConsentInfo consentInfo = response.body();
            Timber.d(Intrinsics.stringPlus("Code : ", Integer.valueOf(response.code())));
            Timber.d(String.valueOf(consentInfo));
            // A null or empty content list leaves everything as it is.
            if (!(consentInfo == null || consentInfo.getContent() == null || consentInfo.getContent().isEmpty())) {
                Ref.ObjectRef<String> dateRef = this.consentDateRef;
                LoginViewModel loginViewModel = this.viewModel;
                // Only the first content item is used.
                ConsentContent consentContent = consentInfo.getContent().get(0);
                Timber.d(Intrinsics.stringPlus("Raw Consent text :- ", consentContent.getField_content()));
                dateRef.element = consentContent.getChanged();
                Timber.d(Intrinsics.stringPlus("webHotlineConsentDate ", dateRef.element));
                String hotlineConsentDate = new KeystorePrefs(loginViewModel.app).getHotlineConsentDate();
                Timber.d(Intrinsics.stringPlus("dbHotlineConsentDate ", hotlineConsentDate));
                // Null-safe comparison. Two null dates count as a match and return early, which
                // leaves the stored preferences untouched.
                if (Intrinsics.areEqual(hotlineConsentDate, dateRef.element)) {
                    Timber.d("Hotline Consent Date matched");
                    return;
                }
                Timber.d("Hotline Consent Date Mismatched");
                // This call and the editor below both target the same private preferences file:
                // this one sets hotline_consent_accepted to false, and the editor removes the
                // hotline_consent entry.
                Outline.putBooleanPref(loginViewModel.app, "context", "db_tryg_sundhed", Context.MODE_PRIVATE, "hotline_consent_accepted", false);
                Context context = loginViewModel.app;
                Intrinsics.checkNotNullParameter(context, "context");
                SharedPreferences.Editor editor = context.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).edit();
                editor.remove("hotline_consent");
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply();
            }
        } else {
            Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", Integer.valueOf(response.code())));
            this.viewModel.notifyError();
        }
    }
}
