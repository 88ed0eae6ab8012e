package app.ui.healthinsurance;

import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.CoverageInfo;

import m.a0;

/**
 * Stores coverage JSON, then loads details once both this and the web insurance request have
 * succeeded.
 */
public final class CoverageInfoCallback implements m.f_2<CoverageInfo> {
	public final InsuranceViewModel viewModel;

	@Override
	public void a(m.d<CoverageInfo> call, Throwable t) {
		n.a.a.a("We got error : + " + t);
		this.viewModel.showError();
	}

	@Override
	public void b(m.d<CoverageInfo> call, a0<CoverageInfo> response) {
		if (response.b()) {
			CoverageInfo coverInfo = response.b;
			n.a.a.a("Code : " + response.a.h_4);
			n.a.a.a(String.valueOf(coverInfo));
			// A null body keeps the coverages stored earlier.
			if (coverInfo != null) {
				String jsonString = new h.c.d.l_2().a().g(coverInfo);
				n.a.a.a("JsonString : " + jsonString);
				SundhedApplication app = TextHelper.app;
				new KeystorePrefs(app).setCoverages(jsonString);
			}
			// Whichever callback completes second sees both flags set and triggers
			// loadInsuranceDetails.
			this.viewModel.isCoverageLoaded=true;
				if (this.viewModel.isWebInsuranceLoaded) {
				this.viewModel.connectionError.i(false);
				this.viewModel.loadInsuranceDetails();
			}

		} else {
			// Non-successful responses and transport failures both end in showError.
			n.a.a.a("Response is not successful , code : " + response.a.h_4);
			this.viewModel.showError();
		}
	}

	public CoverageInfoCallback(InsuranceViewModel viewModel) {
		this.viewModel = viewModel;
	}
}
