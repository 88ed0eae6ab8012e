package app.claims.api;

import dk.dalveno.sundhed.model.ClaimsInfo;

/**
 * Sets the app's refreshing flag: true when a non-null ClaimsInfo arrives, false only when the
 * logged code is 404.
 */
public final class BookableClaimsCallback implements m.f_2<ClaimsInfo> {
    public final LoginViewModel owner;

    public BookableClaimsCallback(LoginViewModel lvm) {
        this.owner = lvm;
    }

    @Override
    public void b(m.d<ClaimsInfo> call, m.a0<ClaimsInfo> response) {
        if (h.a.a.a.a.B(call, "call", response, "response")) {
            ClaimsInfo claimsInfo = response.b;
            n.a.a.a(i.n.c.g_2.j("getClaimsInfo Code : ", response.a.h_4));
            n.a.a.a(String.valueOf(claimsInfo));
            if (claimsInfo != null) {
                n.a.a.a("We have received the bookable claims, setting the flag");
                this.owner.app.setRefreshing(true);
            }
            return;
        }
        n.a.a.a(i.n.c.g_2.j("Response is not successful , code : ", response.a.h_4));
        // Any other failing code leaves the flag as it was.
        if (response.a.h_4 == 404) {
            n.a.a.a("We don't have the bookable claim");
            this.owner.app.setRefreshing(false);
        }
    }

    /**
     * Errors passed here are only logged; the flag is not touched.
     */
    @Override
    public void a(m.d<ClaimsInfo> call, Throwable t) {
        n.a.a.a(h.a.a.a.a.l(call, "call", t, "t", "We got error : + "));
    }
}
