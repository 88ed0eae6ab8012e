package app.insurance;

import dk.dalveno.sundhed.model.NorneRoDetails;

import h.c.d.l_2;

import m.a0;

import app.secure.prefs.KeystorePrefs;

/**
 * Personal counterpart of HealthInsuranceDetailsCallback. It writes through
 * setNorneRoDetails, so the two stored values never overwrite each other.
 */
public final class NorneRoDetailsCallback implements m.f_2<NorneRoDetails> {
    public final InsuranceSession insuranceCallback;

    public NorneRoDetailsCallback(InsuranceSession session) {
        this.insuranceCallback = session;
    }

    @Override
    public void a(m.d<NorneRoDetails> call, Throwable t) {
        n.a.a.a(h.a.a.a.a.l(call, "call", t, "t", "We got error : + "));
    }

    @Override
    public void b(m.d<NorneRoDetails> call, a0<NorneRoDetails> response) {
        if (h.a.a.a.a.B(call, "call", response, "response")) {
            NorneRoDetails insuranceDetails = response.b;
            n.a.a.a(i.n.c.g_2.j("personal insurance Code : ", Integer.valueOf(response.a.h_4)));
            n.a.a.a(String.valueOf(insuranceDetails));
            // A null body returns without writing, so whatever was stored before stays.
            if (insuranceDetails != null) {
                InsuranceSession session = this.insuranceCallback;
                String jsonString = new l_2().a().g(insuranceDetails);
                KeystorePrefs prefs = new KeystorePrefs(session.application);
                i.n.c.g_2.d(jsonString, "jsonString");
                prefs.setNorneRoDetails(jsonString);
                return;
            }
            return;
        }
        // Neither this path nor a failed call reports anything back to the session.
        n.a.a.a(i.n.c.g_2.j("Personal insurance Response is not successful , code : ", Integer.valueOf(response.a.h_4)));
    }
}
