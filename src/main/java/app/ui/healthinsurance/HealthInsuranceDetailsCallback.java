package app.ui.healthinsurance;

import app.secure.prefs.KeystorePrefs;

import dk.dalveno.sundhed.model.HealthInsuranceDetails;

import m.a0;

/**
 * Stores insurance details JSON, then loads details once coverage has loaded too.
 */
public final class HealthInsuranceDetailsCallback implements m.f_2<HealthInsuranceDetails> {
	public final InsuranceViewModel viewModel;

	@Override
	public void a(m.d<HealthInsuranceDetails> call, Throwable t) {
		n.a.a.a("We got error : + " + t);
		this.viewModel.showError();
	}

	@Override
	public void b(m.d<HealthInsuranceDetails> call, a0<HealthInsuranceDetails> response) {
		if (response.b()) {
			HealthInsuranceDetails insurance = response.b;
			n.a.a.a("Code : " + response.a.h_4);
			n.a.a.a(String.valueOf(insurance));
			// A null body skips storing, yet the request still counts as loaded below.
			if (insurance != null) {
				InsuranceViewModel viewModel = this.viewModel;
				String jsonString = new h.c.d.l_2().a().g(insurance);
				new KeystorePrefs(viewModel.application).setInsuranceDetails(jsonString);
			}
			// Set before the check, so whichever callback arrives second triggers the load.
			this.viewModel.isWebInsuranceLoaded=true;
			if (this.viewModel.isCoverageLoaded) {
				this.viewModel.connectionError.i(false);
				this.viewModel.loadInsuranceDetails();
			}
		} else {
			// Non-successful responses and transport failures both end in showError.
			n.a.a.a("Response is not successful , code : " + response.a.h_4);
			this.viewModel.showError();
		}
	}

	public HealthInsuranceDetailsCallback(InsuranceViewModel viewModel) {
		this.viewModel = viewModel;
	}
}
