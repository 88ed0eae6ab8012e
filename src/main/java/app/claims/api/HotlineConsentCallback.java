package app.claims.api;

import android.content.Context;
import android.content.SharedPreferences;

import app.secure.prefs.KeystorePrefs;

import common.util.AesDecryptor;

import dk.dalveno.sundhed.model.ConsentContent;
import dk.dalveno.sundhed.model.ConsentInfo;

import i.n.c.n_2;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Checks the hotline consent date from the server against the stored one. On a mismatch it clears
 * the stored hotline consent state.
 */
public final class HotlineConsentCallback implements m.f_2<ConsentInfo> {
    public final LoginViewModel viewModel;
    public final n_2<String> consentDateRef;

    public HotlineConsentCallback(LoginViewModel viewModel, n_2<String> dateRef) {
        this.viewModel = viewModel;
        this.consentDateRef = dateRef;
    }

    @Override
    public void a(m.d<ConsentInfo> call, Throwable t) {
        Timber.d(AesDecryptor.checkedConcat(call, "call", t, "t", "We got error : + "));
        // Both a failed call and an unsuccessful response notify the view model of an error.
        this.viewModel.notifyError();
    }

    @Override
    public void b(m.d<ConsentInfo> call, m.a0<ConsentInfo> response) {
        if (AesDecryptor.checkedIsSuccessful(call, "call", response, "response")) {
            ConsentInfo ConsentInfo = response.b;
            Timber.d(Intrinsics.stringPlus("Code : ", Integer.valueOf(response.a.h_4)));
            Timber.d(String.valueOf(ConsentInfo));
            // A null or empty content list leaves everything as it is.
            if (!(ConsentInfo == null || ConsentInfo.getContent() == null || ConsentInfo.getContent().isEmpty())) {
                n_2<String> dateRef = this.consentDateRef;
                LoginViewModel loginViewModel = this.viewModel;
                ConsentContent consentContent = (ConsentContent) ConsentInfo.getContent().get(0);
                Timber.d(Intrinsics.stringPlus("Raw Consent text :- ", consentContent.getField_content()));
                dateRef.e = consentContent.getChanged();
                Timber.d(Intrinsics.stringPlus("webHotlineConsentDate ", dateRef.e));
                String hotlineConsentDate = new KeystorePrefs(loginViewModel.app).getHotlineConsentDate();
                Timber.d(Intrinsics.stringPlus("dbHotlineConsentDate ", hotlineConsentDate));
                n_2<String> webDateRef = this.consentDateRef;
                if (Intrinsics.areEqual(hotlineConsentDate, webDateRef.e)) {
                    Timber.d("Hotline Consent Date matched");
                    // On a match no preference is touched.
                    return;
                }
                Timber.d("Hotline Consent Date Mismatched");
                LoginViewModel loginViewModel2 = this.viewModel;
                // The accepted flag is written false and the "hotline_consent" entry is removed,
                // both in the same "db_tryg_sundhed" file.
                AesDecryptor.putBooleanPref(loginViewModel2.app, "context", "db_tryg_sundhed", 0, "hotline_consent_accepted", false);
                Context context2 = loginViewModel2.app;
                Intrinsics.checkNotNullParameter(context2, "context");
                SharedPreferences.Editor edit2 = context2.getSharedPreferences("db_tryg_sundhed", 0).edit();
                edit2.remove("hotline_consent");
                edit2.apply();
            }
        } else {
            Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", Integer.valueOf(response.a.h_4)));
            this.viewModel.notifyError();
        }
    }
}
