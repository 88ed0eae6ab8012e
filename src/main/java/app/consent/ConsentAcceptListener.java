/*
 * The listener reads the option from the holder and the consent type from the fragment, then does
 * all its work through the fragment's view model. The app path encrypts consentJson and
 * consentDate. It stores each as an IV and cipher text pair under a key and the same key with an
 * _iv suffix, then sets the plain accepted flag. The hotline path does the same for savedJson and
 * hands the date to setHotlineConsentDate. Each path ends by setting a LiveData flag: gotoLogin,
 * saveSuccess or showRevokeDialog. NemIdLoginObserver, HotlineObserver and GotoDialogObserver in
 * this package reset those same flags after navigating.
 */
package app.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.secure.prefs.KeystorePrefs;
import dk.dalveno.sundhed.ui.consent.ConsentFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import timber.log.Timber;

/**
 * Accept button handler. "GRANT" stores the consent JSON and date encrypted and flags acceptance.
 * Any other option, null included, only takes the showRevokeDialog path and saves nothing.
 */
public final class ConsentAcceptListener implements View.OnClickListener {
    public final ConsentFragment fragment;
    public final Ref.ObjectRef options;

    public ConsentAcceptListener(ConsentFragment consentFragment, Ref.ObjectRef options) {
        this.fragment = consentFragment;
        this.options = options;
    }

    @Override
    public final void onClick(View view) {
        ConsentFragment consentFragment = this.fragment;
        Ref.ObjectRef options = this.options;
        String consentType = consentFragment.consentType;
        Timber.d(Intrinsics.stringPlus("consentType : ", consentType));
        Timber.d(Intrinsics.stringPlus("consentOptions : ", options.element));
        // areEqual tolerates null, so an unset option goes to the revoke branch instead of
        // throwing.
        if (Intrinsics.areEqual(options.element, "GRANT")) {
            if (Intrinsics.areEqual(consentFragment.consentType, "APP_CONSENT")) {
                ConsentViewModel viewModel = consentFragment.getViewModel();
                Timber.d(Intrinsics.stringPlus("appConsentJsonString ", viewModel.consentJson));
                KeystorePrefs keystorePrefs = new KeystorePrefs(viewModel.app);
                // encrypt returns the IV first and the cipher text second
                List<String> encrypted = keystorePrefs.encrypt(viewModel.consentJson, "app_consent");
                SharedPreferences.Editor editor = keystorePrefs.preferences.edit();
                // The cast needs encrypt to return an ArrayList with at least two entries; a
                // different List type would throw ClassCastException here.
                ArrayList<String> encryptedList = (ArrayList<String>) encrypted;
                editor.putString("app_consent_iv", encryptedList.get(0));
                // apply queues the write and returns at once, so the values may not yet be on disk
                // when the next line runs.
                editor.apply();
                SharedPreferences.Editor editor2 = keystorePrefs.preferences.edit();
                editor2.putString("app_consent", encryptedList.get(1));
                editor2.apply();
                Context context = viewModel.app;
                // The accepted flag is written unencrypted.
                context.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).edit().putBoolean("app_consent_accepted", true).apply();
                Timber.d(Intrinsics.stringPlus("Putting App consent date ", viewModel.consentDate));
                // The date gets its own encryption under the alias app_consent_date, with its own
                // IV, rather than reusing the pair made for the JSON.
                KeystorePrefs keystorePrefs2 = new KeystorePrefs(viewModel.app);
                List<String> encryptedDate = keystorePrefs2.encrypt(viewModel.consentDate, "app_consent_date");
                SharedPreferences.Editor editor3 = keystorePrefs2.preferences.edit();
                ArrayList<String> encryptedDateList = (ArrayList<String>) encryptedDate;
                editor3.putString("app_consent_date_iv", encryptedDateList.get(0));
                editor3.apply();
                SharedPreferences.Editor editor4 = keystorePrefs2.preferences.edit();
                editor4.putString("app_consent_date", encryptedDateList.get(1));
                editor4.apply();
                // The app branch ends on gotoLogin, while the hotline branch ends on saveSuccess.
                consentFragment.getViewModel().gotoLogin.setValue(Boolean.TRUE);
            } else {
                ConsentViewModel viewModel = consentFragment.getViewModel();
                Timber.d(Intrinsics.stringPlus("hotlineConsentJsonString ", viewModel.savedJson));
                KeystorePrefs keystorePrefs = new KeystorePrefs(viewModel.app);
                // The hotline path encrypts savedJson, not consentJson, under the hotline_consent
                // alias.
                List<String> encrypted = keystorePrefs.encrypt(viewModel.savedJson, "hotline_consent");
                SharedPreferences.Editor editor = keystorePrefs.preferences.edit();
                ArrayList<String> encryptedList = (ArrayList<String>) encrypted;
                editor.putString("hotline_consent_iv", encryptedList.get(0));
                editor.apply();
                SharedPreferences.Editor editor2 = keystorePrefs.preferences.edit();
                editor2.putString("hotline_consent", encryptedList.get(1));
                editor2.apply();
                Context context = viewModel.app;
                context.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).edit().putBoolean("hotline_consent_accepted", true).apply();
                Timber.d(Intrinsics.stringPlus("Putting Hotline consent date ", viewModel.savedDate));
                // Unlike the app path, the date is stored by setHotlineConsentDate, so its key
                // layout is defined there and not in this listener.
                new KeystorePrefs(viewModel.app).setHotlineConsentDate(viewModel.savedDate);
                consentFragment.getViewModel().saveSuccess.setValue(Boolean.TRUE);
            }
        } else {
            // Nothing is stored or cleared here; the flag only asks for the revoke dialog to be
            // shown.
            consentFragment.getViewModel().showRevokeDialog.setValue(Boolean.TRUE);
        }
    }
}
