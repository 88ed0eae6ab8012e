/*
 * Retrofit callback that stores a successful, non-null HealthInsuranceDetails body as JSON through
 * KeystorePrefs.setInsuranceDetails, with the prefs built from the InsuranceSession's application.
 * Failures, unsuccessful responses and null bodies are only logged; unlike
 * InsuranceDetailsCallback, no outcome triggers a token refresh.
 */
package app.insurance;

import dk.dalveno.sundhed.model.HealthInsuranceDetails;



import app.secure.prefs.KeystorePrefs;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.GsonBuilder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HealthInsuranceDetailsCallback implements Callback<HealthInsuranceDetails> {
    /**
     * Used only for its application field, which KeystorePrefs needs.
     */
    public final InsuranceSession session;

    public HealthInsuranceDetailsCallback(InsuranceSession session) {
        this.session = session;
    }

    @Override
    public void onFailure(Call<HealthInsuranceDetails> call, Throwable t) {
        Timber.d(h.a.a.a.a.errorMessage(call, "call", t, "t", "We got error : + "));
    }

    @Override
    public void onResponse(Call<HealthInsuranceDetails> call, Response<HealthInsuranceDetails> response) {
        if (h.a.a.a.a.isSuccessful(call, "call", response, "response")) {
            HealthInsuranceDetails insuranceDetails = response.body();
            Timber.d(Intrinsics.stringPlus("Code : ", Integer.valueOf(response.code())));
            Timber.d(String.valueOf(insuranceDetails));
            if (insuranceDetails != null) {
                String jsonString = new GsonBuilder().create().toJson(insuranceDetails);
                KeystorePrefs prefs = new KeystorePrefs(session.application);
                Intrinsics.checkNotNullExpressionValue(jsonString, "jsonString");
                // Same setter that InsuranceDetailsCallback uses, so both callbacks write through
                // one prefs entry point.
                prefs.setInsuranceDetails(jsonString);
                return;
            }
            // Null body: nothing is written, and the earlier log line shows the text null.
            return;
        }
        Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", Integer.valueOf(response.code())));
    }
}
