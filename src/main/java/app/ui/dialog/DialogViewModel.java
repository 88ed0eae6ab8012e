/*
 * View model shared by the dialog's listeners and observers. Clicks set its LiveData events to
 * true, and the observers reset them to false after navigating. It also clears the stored hotline
 * consent from the application's private preferences.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import common.util.Outline;

import dk.dalveno.sundhed.SundhedApplication;

public final class DialogViewModel extends ViewModel {
    /**
     * The application instance is fetched once, when the view model is created, and serves as the
     * Context for preference access.
     */
    public final SundhedApplication context = SundhedApplication.Companion.getInstance();
    public final MutableLiveData<Boolean> homeEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loginEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> nemIdEvent = new MutableLiveData<>();

    public final void clearHotlineConsent() {
        // false for hotline_consent_accepted is passed to Outline.putBoolean, then the
        // hotline_consent key is removed from the same file. apply updates memory at once and
        // writes to disk in the background.
        Outline.putBoolean(this.context, "context", "db_tryg_sundhed", Context.MODE_PRIVATE, "hotline_consent_accepted", false);
        SharedPreferences prefs = this.context.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("hotline_consent");
        editor.apply();
    }

    public final void requestHome() {
        // setValue must be called on the main thread. HomeObserver sets homeEvent back to false
        // after navigating.
        this.homeEvent.setValue(true);
    }
}
