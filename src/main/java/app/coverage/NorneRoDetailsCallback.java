/*
 * Retrofit callback for the NorneRo details request. A successful response has its body serialized
 * to JSON with Gson and saved through KeystorePrefs, then marks the details as stored and calls
 * loadCoveragesIfBothStored, which continues once the coverage info from CoverageInfoCallback is
 * stored too. A failure or a non-2xx response sets isReady to true instead.
 */
package app.coverage;

import app.secure.prefs.KeystorePrefs;

import com.google.gson.GsonBuilder;

import dk.dalveno.sundhed.model.NorneRoDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class NorneRoDetailsCallback implements Callback<NorneRoDetails> {

	public final PersonalCoverageViewModel viewModel;

	public NorneRoDetailsCallback(PersonalCoverageViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onFailure(Call<NorneRoDetails> call, Throwable t) {
		Timber.d("We got error : + " + t);
		viewModel.isReady.setValue(true);
	}

	@Override
	public void onResponse(Call<NorneRoDetails> call, Response<NorneRoDetails> response) {
		if (response.isSuccessful()) {
			NorneRoDetails norneRoDetails = response.body();
			Timber.d("personal insurance Code : " + response.raw().code());
			Timber.d(String.valueOf(norneRoDetails));

			// A null body skips storage but still sets hasNorneRoDetails and retries.
			if (norneRoDetails != null) {
				GsonBuilder gson = new GsonBuilder();
				String jsonString = gson.create().toJson(norneRoDetails);
				new KeystorePrefs(viewModel.application).setNorneRoDetails(jsonString);
			}
			// The flag is set before loadCoveragesIfBothStored so that the check sees these details.
			viewModel.hasNorneRoDetails = true;
			viewModel.loadCoveragesIfBothStored();
		} else {
			Timber.d("Personal insurance Response is not successful , code : " + response.raw().code());
			viewModel.isReady.setValue(true);
		}

	}
}
