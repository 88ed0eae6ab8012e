/*
 * A view model that holds a consentResult LiveData and, each time it is created, deletes the
 * app_consent entry from the app's private preferences.
 */
package app.ui.login;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import dk.dalveno.sundhed.SundhedApplication;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class StartViewModel extends ViewModel {

    /**
     * The context is fetched from SundhedApplication.Companion.getInstance when the field
     * initializer runs, before the constructor body.
     */
    public final SundhedApplication context = SundhedApplication.Companion.getInstance();
    public final MutableLiveData<Boolean> consentResult = new MutableLiveData<>();

    public StartViewModel() {
        // A null application instance throws here, before any preference is touched.
        Intrinsics.checkNotNullParameter(context, "context");
        // app_consent is removed every time this model is built, so no
        // stored consent answer survives its creation.
        SharedPreferences preferences = context.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove("app_consent");
        // apply makes the removal visible in memory at once but writes it to disk in the
        // background, without reporting failure.
        edit.apply();
    }
}
