/*
 * Checks whether the app consent text on the web has changed since the user accepted it. It takes
 * the change date of the first consent entry, stores it in the shared holder, compares it with the
 * date saved in KeystorePrefs, and sets consentMismatch on the session when the two differ.
 * SessionViewModel.refreshSession wraps this callback in Step, so requestTokens runs right after
 * it and skips the token refresh when consentMismatch is TRUE. Failures and unsuccessful responses
 * only log, so the refresh still goes ahead.
 */
package app.login.biometric.callbacks;

import app.secure.prefs.KeystorePrefs;

import dk.dalveno.sundhed.model.ConsentContent;
import dk.dalveno.sundhed.model.ConsentInfo;

import helpers.Outline;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class ConsentDateCallback implements Callback<ConsentInfo> {
    public final Ref.ObjectRef<String> webConsentDate;
    public final SessionViewModel session;

    public ConsentDateCallback(Ref.ObjectRef<String> webConsentDate, SessionViewModel session) {
        this.webConsentDate = webConsentDate;
        this.session = session;
    }

    @Override
    public void onFailure(Call<ConsentInfo> call, Throwable t) {
        Timber.d(Outline.errorMessage(call, "call", t, "t", "We got error : + "));
    }

    @Override
    public void onResponse(Call<ConsentInfo> call, Response<ConsentInfo> response) {
        if (Outline.isSuccessful(call, "call", response, "response")) {
            ConsentInfo body = response.body();
            Timber.d(Intrinsics.stringPlus("Code : ", response.code()));
            Timber.d(String.valueOf(body));
            // A null body, a null list or an empty list skips the comparison, so no mismatch is
            // signalled.
            if (body != null && body.getContent() != null && !body.getContent().isEmpty()) {

                ConsentContent content = body.getContent().get(0);
                Timber.d(Intrinsics.stringPlus("Raw Consent text :- ", content.getField_content()));
                // Only the first entry's change date counts; the holder is shared with whoever
                // created this callback.
                webConsentDate.element = content.getChanged();
                Timber.d(Intrinsics.stringPlus("webAppConsentDate ", webConsentDate.element));
                String dbAppConsentDate = new KeystorePrefs(session.application).getAppConsentDate();
                Timber.d(Intrinsics.stringPlus("dbAppConsentDate ", dbAppConsentDate));
                // areEqual accepts nulls: no stored date (null) against a web date counts as a
                // mismatch, and two nulls match.
                if (Intrinsics.areEqual(dbAppConsentDate, webConsentDate.element)) {
                    Timber.d("App Consent Date matched");
                } else {
                    Timber.d("App Consent Date Mismatched");
                    // setValue takes effect at once, so requestTokens, which Step runs next, sees
                    // TRUE and fetches no tokens.
                    session.consentMismatch.setValue(Boolean.TRUE);
                }
            }
        } else {
            Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", response.code()));
        }
    }
}
