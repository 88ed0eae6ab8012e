/*
 * Handles the reply to a request for the app consent text and asks for logout when that text's
 * changed date differs from the one stored locally. The date from the reply is written into the
 * shared reference given to the constructor, so the code that created the reference can read it
 * afterwards. Failures and unsuccessful replies are only logged.
 */
package app.claims.api;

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

public final class AppConsentCallback implements Callback<ConsentInfo> {
    /**
     * Shared with the caller. onResponse overwrites its element with the changed date taken from
     * the reply.
     */
    public final Ref.ObjectRef<String> consentDateRef;
    public final LoginViewModel viewModel;

    public AppConsentCallback(Ref.ObjectRef<String> dateRef, LoginViewModel loginViewModel) {
        this.consentDateRef = dateRef;
        this.viewModel = loginViewModel;
    }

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
            // A null or empty content list leaves everything as it is.
            if (!(consentInfo == null || consentInfo.getContent() == null || consentInfo.getContent().isEmpty())) {
                Ref.ObjectRef<String> dateRef = this.consentDateRef;
                LoginViewModel loginViewModel = this.viewModel;
                // Only the first content item is read, and any further items are ignored.
                ConsentContent consentContent = consentInfo.getContent().get(0);
                Timber.d(Intrinsics.stringPlus("Raw Consent text :- ", consentContent.getField_content()));
                dateRef.element = consentContent.getChanged();
                Timber.d(Intrinsics.stringPlus("webAppConsentDate ", dateRef.element));
                String appConsentDate = new KeystorePrefs(loginViewModel.app).getAppConsentDate();
                Timber.d(Intrinsics.stringPlus("dbAppConsentDate ", appConsentDate));
                // areEqual is null-safe. Two null dates count as a match, while one null date and
                // one set date count as a mismatch and set logoutRequested.
                if (Intrinsics.areEqual(appConsentDate, this.consentDateRef.element)) {
                    Timber.d("App Consent Date matched");
                } else {
                    Timber.d("App Consent Date Mismatched");
                    this.viewModel.logoutRequested.setValue(Boolean.TRUE);
                }
            }
        } else {
            Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", Integer.valueOf(response.code())));
        }
    }
}
