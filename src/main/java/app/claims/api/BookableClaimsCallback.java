/*
 * Receives the asynchronous result of a claims-info request on behalf of a LoginViewModel and
 * writes the outcome into the application object reached through owner.app, logging each step with
 * Timber. Nothing is handed back to the caller, and that flag is the only shared state touched.
 */
package app.claims.api;

import dk.dalveno.sundhed.model.ClaimsInfo;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Sets the app's bookable-claim flag: true when a non-null ClaimsInfo arrives, false only when the
 * logged code is 404.
 */
public final class BookableClaimsCallback implements Callback<ClaimsInfo> {
    public final LoginViewModel owner;

    public BookableClaimsCallback(LoginViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<ClaimsInfo> call, Response<ClaimsInfo> response) {
        if (h.a.a.a.a.isSuccessful(call, "call", response, "response")) {
            ClaimsInfo claimsInfo = response.body();
            Timber.d(Intrinsics.stringPlus("getClaimsInfo Code : ", response.code()));
            Timber.d(String.valueOf(claimsInfo));
            if (claimsInfo != null) {
                Timber.d("We have received the bookable claims, setting the flag");
                this.owner.app.setBookableClaim(true);
            }
            return;
        }
        Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", response.code()));
        // Any other non-success code, for example 500 or 401, only logs and leaves the flag as it
        // was, and so does a successful reply whose body is null.
        if (response.code() == 404) {
            Timber.d("We don't have the bookable claim");
            this.owner.app.setBookableClaim(false);
        }
    }

    @Override
    public void onFailure(Call<ClaimsInfo> call, Throwable t) {
        // A transport failure only logs, so the flag keeps its previous value.
        Timber.d(h.a.a.a.a.errorMessage(call, "call", t, "t", "We got error : + "));
    }
}
