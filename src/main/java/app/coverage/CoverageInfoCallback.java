package app.coverage;

import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.model.CoverageInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Stores the coverage info response as JSON and marks the coverages as stored, then asks the view
 * model to continue if the policy details are stored too.
 */
public final class CoverageInfoCallback implements Callback<CoverageInfo> {

	public final PersonalCoverageViewModel viewModel;

	public CoverageInfoCallback(PersonalCoverageViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onFailure(Call<CoverageInfo> call, Throwable t) {
		// A failure is logged and raises isReady, which opens the error dialog.
		Timber.d("We got error : + " + t);
		viewModel.isReady.setValue(true);
	}

	@Override
	public void onResponse(Call<CoverageInfo> call, Response<CoverageInfo> response) {
		if (response.isSuccessful()) {
			CoverageInfo coverageInfo = response.body();
			Timber.d("Code : " + response.raw().code());
			Timber.d(String.valueOf(coverageInfo));
			// A null body skips storage but still sets hasPersonalCoverages and retries.
			if (coverageInfo != null) {
				GsonBuilder gson = new GsonBuilder();
				String jsonString = gson.create().toJson(coverageInfo);
				Timber.d("Personal coverage info JsonString : " + jsonString);
				new KeystorePrefs(TextHelper.app).setPersonalCoverages(jsonString);
			}
			viewModel.hasPersonalCoverages = true;
			viewModel.loadCoveragesIfBothStored();
		} else {
			Timber.d("Response is not successful , code : " + response.raw().code());
			viewModel.isReady.setValue(true);
		}

	}
}
