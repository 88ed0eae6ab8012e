package app.insurance;

import dk.dalveno.sundhed.model.ClaimsInfo;

import m.a0;
import m.d;
import m.f_2;

public final class ClaimsCallback implements f_2<ClaimsInfo> {
    public final InsuranceSession owner;

    /**
     * A failed call only logs, and the refreshing flag keeps its previous value.
     */
    @Override
    public void a(d<ClaimsInfo> call, Throwable t) {
        n.a.a.a("We got error : + " + t);
    }

    @Override
    public void b(d<ClaimsInfo> call, a0<ClaimsInfo> response) {
        boolean successful = response.a();
        if (successful) {
            ClaimsInfo claimsInfo = response.b;
            n.a.a.a("Code : " + response.a.h_4);
            n.a.a.a(String.valueOf(claimsInfo));
            if (claimsInfo != null) {
                InsuranceSession session = this.owner;
                n.a.a.a("We have received the bookable claims, setting the flag");
                session.application.setRefreshing(true);
            }
        } else {
            n.a.a.a("Response is not successful , code : " + response.a.h_4);
            // Only code 404 clears refreshing. Any other error code leaves it unchanged, and a
            // success with an empty body does not set it.
            if (response.a.h_4 == 404) {
                n.a.a.a("We don't have the bookable claim");
                this.owner.application.setRefreshing(false);
            }
        }
    }

    public ClaimsCallback(InsuranceSession owner) {
        super();
        this.owner = owner;
    }
}
