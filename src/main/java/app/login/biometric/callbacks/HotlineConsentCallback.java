/*
 * Compares the hotline consent date from the web with the one in KeystorePrefs, as the app consent
 * check does. The difference is what happens on a mismatch: the stored hotline acceptance is reset
 * in the private preferences file, and the session goes on. A failed or unsuccessful request
 * instead expires the session. refreshSession wraps this callback in Step with checkDone, so
 * checkDone runs after every outcome and counts one of its two pending steps.
 */
package app.login.biometric.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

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

public final class HotlineConsentCallback implements Callback<ConsentInfo> {

    public final SessionViewModel session;
    public final Ref.ObjectRef<String> hotlineConsentDate;

    public HotlineConsentCallback(SessionViewModel session, Ref.ObjectRef<String> hotlineConsentDate) {
        this.session = session;
        this.hotlineConsentDate = hotlineConsentDate;
    }

    @Override
    public void onFailure(Call<ConsentInfo> call, Throwable t) {
        Timber.d(Outline.errorMessage(call, "call", t, "t", "We got error : + "));
        // expireSession sets stopped first, so the checkDone that Step runs next does not send the
        // screen home. Repeated calls are ignored.
        session.expireSession();
    }

    @Override
    public void onResponse(Call<ConsentInfo> call, Response<ConsentInfo> response) {
        if (Outline.isSuccessful(call, "call", response, "response")) {
            ConsentInfo body = response.body();
            Timber.d(Intrinsics.stringPlus("Code : ", response.code()));
            Timber.d(String.valueOf(body));
            // An empty or missing content list changes nothing, and the step still counts as done.
            if (body != null && body.getContent() != null && !body.getContent().isEmpty()) {
                ConsentContent content = body.getContent().get(0);
                Timber.d(Intrinsics.stringPlus("Raw Consent text :- ", content.getField_content()));
                // As with the app consent, only the first entry's change date is used.
                hotlineConsentDate.element = content.getChanged();
                Timber.d(Intrinsics.stringPlus("webHotlineConsentDate ", hotlineConsentDate.element));
                String dbHotlineConsentDate = new KeystorePrefs(session.application)
                        .getHotlineConsentDate();
                Timber.d(Intrinsics.stringPlus("dbHotlineConsentDate ", dbHotlineConsentDate));
                if (Intrinsics.areEqual(dbHotlineConsentDate, hotlineConsentDate.element)) {
                    Timber.d("Hotline Consent Date matched");
                } else {
                    Timber.d("Hotline Consent Date Mismatched");
                    // The acceptance flag is written as false in the same preferences file from
                    // which hotline_consent is removed below.
                    Outline.putBoolean(session.application, "context", "db_tryg_sundhed", Context.MODE_PRIVATE, "hotline_consent_accepted", false);
                    Context context = session.application;
                    Intrinsics.checkNotNullParameter(context, "context");
                    // This is a separate editor from the putBoolean call. apply() writes in the
                    // background, so the removal may not yet be on disk when checkDone runs.
                    SharedPreferences.Editor editor = context.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).edit();
                    editor.remove("hotline_consent");
                    editor.apply();
                }
            }
        } else {
            Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", response.code()));
            session.expireSession();
        }
    }
}
