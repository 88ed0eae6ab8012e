package app.login.biometric.callbacks;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.HotlineInfo;

import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;
import app.util.Helpers;

import kotlin.jvm.internal.Intrinsics;

import m.a0;

import timber.log.Timber;

/**
 * Stores the HotlineInfo from a successful response in KeystorePrefs. Errors and unsuccessful
 * responses are only logged, and storage is not touched.
 */
public final class HotlineInfoCallback implements m.f_2<HotlineInfo> {
    @Override // m.f_2
    public void a(m.d<HotlineInfo> call, Throwable t) {
        Timber.d(Helpers.errorMessage(call, "call", t, "t", "We got error : + "));
    }

    @Override // m.f_2
    public void b(m.d<HotlineInfo> call, a0<HotlineInfo> response) {
        if (Helpers.isSuccessful(call, "call", response, "response")) {
            HotlineInfo hotlineInfo = response.b;
            Timber.d(Intrinsics.stringPlus("Code : ", response.a.h_4));
            Timber.d(String.valueOf(hotlineInfo));
            // A null HotlineInfo skips setHotline, though the logging above still runs.
            if (hotlineInfo != null) {
                String string = new GsonBuilder().create().toJson(hotlineInfo);
                TextHelper textHelper = TextHelper.INSTANCE;
                SundhedApplication app = TextHelper.app;
                new KeystorePrefs(app).setHotline(string);
                return;
            }
            return;
        }
        // Reached only when Helpers.isSuccessful returns false.
        Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", response.a.h_4));
    }
}
