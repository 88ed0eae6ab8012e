/*
 * Reacts to the view model's gotoConsent flag. When the flag turns true, it navigates from the
 * details fragment to the consent screen with fixed hotline-consent arguments and the fragment's
 * content, then clears the flag. WebNavigationObserver sets this flag when hotline consent has not
 * yet been given.
 */
package app.healthinsurance.details;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.ui.home.healthinsurancedetails.HealthInsuranceDetailsFragment;

import androidx.lifecycle.Observer;

public final class ConsentNavigationObserver implements Observer<Boolean> {

    public final HealthInsuranceDetailsFragment fragment;
    public final HealthInsuranceDetailsViewModel viewModel;

    public  ConsentNavigationObserver(HealthInsuranceDetailsFragment healthInsuranceDetailsFragment, HealthInsuranceDetailsViewModel healthInsuranceDetailsViewModel) {
        this.fragment = healthInsuranceDetailsFragment;
        this.viewModel = healthInsuranceDetailsViewModel;
    }

    @Override
    public final void onChanged(Boolean gotoConsent) {
        // Unboxing throws on a null value. gotoConsent is created empty, and an empty LiveData
        // does not call its observers until a value is set.
        if (gotoConsent.booleanValue()) {
            NavController navController = NavHostFragment.findNavController(fragment);
            String consentOptions = "GRANT";
            String consentType = "HOTLINE_CONSENT";
            String source = "INSURANCE_DETAILS";
            // The content comes from the fragment, not the view model, and may be null;
            // getArguments accepts a null content.
            Content content = fragment.content;
            navController.navigate(new ActionToConsentFragment(consentOptions, consentType, source, content, null));

            // LiveData redelivers its latest value to an observer that attaches again. Resetting
            // the flag keeps a recreated view from navigating to consent a second time.
            viewModel.gotoConsent.setValue(false);
        }
    }

}
