/*
 * Handles the coverage request's reply. A successful body is serialized with Gson and stored
 * through KeystorePrefs, while a failure or unsuccessful status makes the view model show its
 * error. It shares two flags with HealthInsuranceDetailsCallback, and whichever reply succeeds
 * second clears loading and calls loadInsuranceDetails.
 */
package app.ui.healthinsurance;

import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.CoverageInfo;

import timber.log.Timber;
import com.google.gson.GsonBuilder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CoverageInfoCallback implements Callback<CoverageInfo> {
	public final InsuranceViewModel viewModel;

	@Override
	public void onFailure(Call<CoverageInfo> call, Throwable t) {
		Timber.d("We got error : + " + t);
		this.viewModel.showError();
	}

	@Override
	public void onResponse(Call<CoverageInfo> call, Response<CoverageInfo> response) {
		if (response.isSuccessful()) {
			CoverageInfo coverInfo = response.body();
			Timber.d("Code : " + response.code());
			Timber.d(String.valueOf(coverInfo));
			// A null body keeps the coverages stored earlier.
			if (coverInfo != null) {
				String jsonString = new GsonBuilder().create().toJson(coverInfo);
				Timber.d("JsonString : " + jsonString);
				SundhedApplication app = TextHelper.app;
				new KeystorePrefs(app).setCoverages(jsonString);
			}
			// Set even when the body is null. Example: if this reply comes first,
			// isWebInsuranceLoaded is still false and nothing more happens here; the details
			// callback then finishes the load.
			this.viewModel.isCoverageLoaded=true;
				if (this.viewModel.isWebInsuranceLoaded) {
				this.viewModel.loading.setValue(false);
				this.viewModel.loadInsuranceDetails();
			}

		} else {
			Timber.d("Response is not successful , code : " + response.code());
			this.viewModel.showError();
		}
	}

	public CoverageInfoCallback(InsuranceViewModel viewModel) {
		this.viewModel = viewModel;
	}
}
