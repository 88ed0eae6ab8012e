package app.insurance.coverage;

import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import dk.dalveno.sundhed.model.CoverageInfo;

import m.a0;

/**
 * Stores fetched coverage info. Nothing is passed to an existing view model; one created later
 * reads the stored value.
 */
public final class CoverageInfoCallback implements m.f_2<CoverageInfo> {

    /**
     * A failure is only logged and nothing is stored, so coverages stay missing.
     */
    @Override
    public void a(final m.d<CoverageInfo> call, final Throwable t) {
        n.a.a.a("We got error : + " + t, new Object[0]);
    }

    @Override
    public void b(final m.d<CoverageInfo> call, final a0<CoverageInfo> response) {
        if (response.a()) {
            final CoverageInfo coverageInfo = response.b;
            n.a.a.a("Code : " + response.a.h_4, new Object[0]);
            n.a.a.a(String.valueOf(coverageInfo), new Object[0]);
            // A null body keeps the coverages stored earlier.
            if (coverageInfo == null) {
                return;
            }
            final String jsonString = new h.c.d.l_2().a().g(coverageInfo);
            n.a.a.a("Personal coverage info JsonString : " + jsonString, new Object[0]);
            new KeystorePrefs(TextHelper.app).setPersonalCoverages(jsonString);
            return;
        }
        // When a() is false, only the code is logged and nothing is stored.
        n.a.a.a("Response is not successful , code : " + response.a.h_4, new Object[0]);
    }
}
