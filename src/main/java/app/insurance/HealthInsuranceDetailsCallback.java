package app.insurance;

import dk.dalveno.sundhed.model.HealthInsuranceDetails;

import h.c.d.l_2;

import m.a0;

import app.secure.prefs.KeystorePrefs;

/**
 * Saves health insurance details for an InsuranceSession. Only a successful response with a
 * non-null body writes anything.
 */
public final class HealthInsuranceDetailsCallback implements m.f_2<HealthInsuranceDetails> {
    public final InsuranceSession insuranceCallback;

    public HealthInsuranceDetailsCallback(InsuranceSession session) {
        this.insuranceCallback = session;
    }

    @Override
    public void a(m.d<HealthInsuranceDetails> call, Throwable t) {
        // A failed call only records the error, so the details stored earlier stay as they were.
        n.a.a.a(h.a.a.a.a.l(call, "call", t, "t", "We got error : + "));
    }

    @Override
    public void b(m.d<HealthInsuranceDetails> call, a0<HealthInsuranceDetails> response) {
        if (h.a.a.a.a.B(call, "call", response, "response")) {
            HealthInsuranceDetails insuranceDetails = response.b;
            n.a.a.a(i.n.c.g_2.j("Code : ", Integer.valueOf(response.a.h_4)));
            n.a.a.a(String.valueOf(insuranceDetails));
            if (insuranceDetails != null) {
                InsuranceSession session = this.insuranceCallback;
                String jsonString = new l_2().a().g(insuranceDetails);
                // Prefs are built from the session's app on each response, so this callback holds
                // no prefs of its own.
                KeystorePrefs prefs = new KeystorePrefs(session.application);
                i.n.c.g_2.d(jsonString, "jsonString");
                prefs.setInsuranceDetails(jsonString);
                return;
            }
            return;
        }
        n.a.a.a(i.n.c.g_2.j("Response is not successful , code : ", Integer.valueOf(response.a.h_4)));
    }
}
