package app.claims.api;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.model.CoverageInfo;

import app.secure.prefs.KeystorePrefs;

import app.text.TextHelper;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Same as CoverageInfoCallback, but saved through setPersonalCoverages, so the two coverage values
 * stay separate.
 */
public final class PersonalCoverageInfoCallback implements m.f_2<CoverageInfo> {
    @Override
    public void a(m.d<CoverageInfo> call, Throwable t) {
        Timber.d(h.a.a.a.a.l(call, "call", t, "t", "We got error : + "));
    }

    @Override
    public void b(m.d<CoverageInfo> call, m.a0<CoverageInfo> response) {
        if (h.a.a.a.a.B(call, "call", response, "response")) {
            CoverageInfo coverageInfo = response.b;
            Timber.d(Intrinsics.stringPlus("Code : ", Integer.valueOf(response.a.h_4)));
            Timber.d(String.valueOf(coverageInfo));
            // A null body is not skipped. Whatever g returns for it is stored.
            String jsonString = new GsonBuilder().create().toJson(coverageInfo);
            Timber.d(Intrinsics.stringPlus("Personal coverage info JsonString : ", jsonString));
            TextHelper textHelper = TextHelper.INSTANCE;
            KeystorePrefs prefs = new KeystorePrefs(TextHelper.app);
            Intrinsics.checkNotNullExpressionValue(jsonString, "jsonString");
            prefs.setPersonalCoverages(jsonString);
            return;
        }
        Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", Integer.valueOf(response.a.h_4)));
    }
}
