/*
 * Holds consent screen state, written by the Retrofit callbacks. Texts, titles and signals are
 * LiveData, while the two arrival flags, dates and JSON strings are plain fields. checkStatus
 * hides progress once either text has arrived, and showNetworkError raises networkError.
 */
package app.consent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.log.AppLog;

import dk.dalveno.sundhed.SundhedApplication;

public final class ConsentViewModel extends ViewModel {
    /**
     * Taken from the application singleton when the view model is created; callbacks pass it to
     * KeystorePrefs.
     */
    public final SundhedApplication app = SundhedApplication.Companion.getInstance();
    public boolean consentLoaded;
    public final MutableLiveData<String> consentText = new MutableLiveData<>();
    public final MutableLiveData<String> consentTitle = new MutableLiveData<>();
    public boolean consentSaved;
    public final MutableLiveData<Boolean> gotoLogin = new MutableLiveData<>();
    public final MutableLiveData<Boolean> noInternet = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showRevokeDialog = new MutableLiveData<>();
    public final MutableLiveData<Boolean> progressVisible = new MutableLiveData<>();
    /**
     * Empty until a load callback copies the entry's changed value in; savedDate below works the
     * same way.
     */
    public String consentDate = "";
    public String savedDate = "";
    public final MutableLiveData<String> savedText = new MutableLiveData<>();
    public final MutableLiveData<String> savedTitle = new MutableLiveData<>();
    public final MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();
    /**
     * Starts at false, unlike the other LiveData fields, which hold no value until first set.
     */
    public final MutableLiveData<Boolean> networkError = new MutableLiveData<>(Boolean.FALSE);
    public String consentJson;
    public String savedJson;

    // Hides the progress indicator once either consent text has arrived
    public final void checkStatus() {
        AppLog.log("checkStatus");
        if (this.consentSaved || this.consentLoaded) {
            this.progressVisible.setValue(Boolean.FALSE);
        }
    }

    public final void showNetworkError() {
        // setValue must run on the main thread.
        this.networkError.setValue(Boolean.TRUE);
    }
}
