/*
 * Retrofit callback that serializes a successful, non-null NorneRoDetails body with a default Gson
 * and stores it in KeystorePrefs built from the session's application. Failures and unsuccessful
 * responses are only logged, with no retry or token refresh, and a null body writes nothing.
 */
package app.insurance;

import dk.dalveno.sundhed.model.NorneRoDetails;



import app.secure.prefs.KeystorePrefs;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.GsonBuilder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Personal counterpart of HealthInsuranceDetailsCallback. It writes through
 * setNorneRoDetails, so the two stored values never overwrite each other.
 */
public final class NorneRoDetailsCallback implements Callback<NorneRoDetails> {
    /**
     * Read only for its application field when storing.
     */
    public final InsuranceSession session;

    public NorneRoDetailsCallback(InsuranceSession session) {
        this.session = session;
    }

    @Override
    public void onFailure(Call<NorneRoDetails> call, Throwable t) {
        Timber.d(h.a.a.a.a.errorMessage(call, "call", t, "t", "We got error : + "));
    }

    @Override
    public void onResponse(Call<NorneRoDetails> call, Response<NorneRoDetails> response) {
        if (h.a.a.a.a.isSuccessful(call, "call", response, "response")) {
            // Named insuranceDetails, but holds the NorneRoDetails body.
            NorneRoDetails insuranceDetails = response.body();
            Timber.d(Intrinsics.stringPlus("personal insurance Code : ", Integer.valueOf(response.code())));
            Timber.d(String.valueOf(insuranceDetails));
            if (insuranceDetails != null) {
                String jsonString = new GsonBuilder().create().toJson(insuranceDetails);
                KeystorePrefs prefs = new KeystorePrefs(session.application);
                Intrinsics.checkNotNullExpressionValue(jsonString, "jsonString");
                // The same setter that NorneRoDetailsRetryCallback calls.
                prefs.setNorneRoDetails(jsonString);
                return;
            }
            return;
        }
        // Only the status code is logged; nothing stored changes.
        Timber.d(Intrinsics.stringPlus("Personal insurance Response is not successful , code : ", Integer.valueOf(response.code())));
    }
}
