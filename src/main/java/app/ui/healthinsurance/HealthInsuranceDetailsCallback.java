/*
 * Handles the insurance details reply. A successful body goes to KeystorePrefs as Gson JSON, and a
 * failure or unsuccessful status shows the view model's error. It shares the isCoverageLoaded and
 * isWebInsuranceLoaded flags with CoverageInfoCallback, so loading stops and loadInsuranceDetails
 * runs when the second of the two replies succeeds.
 */
package app.ui.healthinsurance;

import app.secure.prefs.KeystorePrefs;

import dk.dalveno.sundhed.model.HealthInsuranceDetails;

import timber.log.Timber;
import com.google.gson.GsonBuilder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HealthInsuranceDetailsCallback implements Callback<HealthInsuranceDetails> {
	public final InsuranceViewModel viewModel;

	@Override
	public void onFailure(Call<HealthInsuranceDetails> call, Throwable t) {
		Timber.d("We got error : + " + t);
		this.viewModel.showError();
	}

	@Override
	public void onResponse(Call<HealthInsuranceDetails> call, Response<HealthInsuranceDetails> response) {
		if (response.isSuccessful()) {
			HealthInsuranceDetails insurance = response.body();
			Timber.d("Code : " + response.code());
			Timber.d(String.valueOf(insurance));
			if (insurance != null) {
				String jsonString = new GsonBuilder().create().toJson(insurance);
				// Stored through the view model's application, whereas the coverage callback
				// stores through TextHelper.app.
				new KeystorePrefs(viewModel.application).setInsuranceDetails(jsonString);
			}
			// Set even for a null body. This check pairs with the one in CoverageInfoCallback, so
			// in either arrival order the second successful reply triggers the load.
			this.viewModel.isWebInsuranceLoaded=true;
			if (this.viewModel.isCoverageLoaded) {
				this.viewModel.loading.setValue(false);
				this.viewModel.loadInsuranceDetails();
			}
		} else {
			Timber.d("Response is not successful , code : " + response.code());
			this.viewModel.showError();
		}
	}

	public HealthInsuranceDetailsCallback(InsuranceViewModel viewModel) {
		this.viewModel = viewModel;
	}
}
