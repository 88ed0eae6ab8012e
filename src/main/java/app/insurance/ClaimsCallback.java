package app.insurance;

import dk.dalveno.sundhed.model.ClaimsInfo;

import timber.log.Timber;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ClaimsCallback implements Callback<ClaimsInfo> {
    public final InsuranceSession session;

    /**
     * A failed call only logs, and the bookable-claim flag keeps its previous value.
     */
    @Override
    public void onFailure(Call<ClaimsInfo> call, Throwable t) {
        Timber.d("We got error : + " + t);
    }

    @Override
    public void onResponse(Call<ClaimsInfo> call, Response<ClaimsInfo> response) {
        boolean successful = response.isSuccessful();
        if (successful) {
            ClaimsInfo claimsInfo = response.body();
            Timber.d("Code : " + response.code());
            Timber.d(String.valueOf(claimsInfo));
            if (claimsInfo != null) {
                Timber.d("We have received the bookable claims, setting the flag");
                session.application.setBookableClaim(true);
            }
        } else {
            Timber.d("Response is not successful , code : " + response.code());
            // Only code 404 clears the flag. Any other error code leaves it unchanged, and a
            // success with an empty body does not set it.
            if (response.code() == 404) {
                Timber.d("We don't have the bookable claim");
                this.session.application.setBookableClaim(false);
            }
        }
    }

    public ClaimsCallback(InsuranceSession session) {
        super();
        this.session = session;
    }
}
