/*
 * Handles the view model's gotoWeb trigger. For hotline coverage it checks a stored consent flag.
 * With consent it opens the web screen with "HOTLINE"; without consent it clears gotoWeb and sets
 * gotoConsent so that ConsentNavigationObserver shows the consent screen. Other coverages open the
 * web screen with "BOOK_CLAIM". Every path that acts resets gotoWeb to false, so a redelivered
 * value does not navigate again.
 */
package app.healthinsurance.details;

import android.content.Context;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.healthinsurancedetails.HealthInsuranceDetailsFragment;

import androidx.lifecycle.Observer;

import java.util.HashMap;
import timber.log.Timber;

public final class WebNavigationObserver implements Observer<Boolean> {

   public final HealthInsuranceDetailsViewModel viewModel;
   public final HealthInsuranceDetailsFragment fragment;

    public  WebNavigationObserver(HealthInsuranceDetailsViewModel healthInsuranceDetailsViewModel, HealthInsuranceDetailsFragment healthInsuranceDetailsFragment) {
        this.viewModel = healthInsuranceDetailsViewModel;
        this.fragment = healthInsuranceDetailsFragment;
    }

    @Override
    public final void onChanged(Boolean goTo) {
        // Unboxing throws on null. A false value does nothing, which is the state every handled
        // path leaves behind.
        if (goTo.booleanValue()) {
            // Read when the event arrives, so it reflects the coverage code the view model worked
            // out at construction.
            Object isHotlineCoverage = viewModel.isHotlineCoverage.getValue();
            Boolean trueValue = Boolean.TRUE;
            // Comparing through Boolean.TRUE treats a null isHotlineCoverage as false.
            if (trueValue.equals(isHotlineCoverage)) {
                Context context = fragment.app;
                // The flag is read fresh on each trigger, so consent accepted on the consent
                // screen takes effect the next time gotoWeb fires. A missing key reads as false.
                boolean consentGranted = context.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).getBoolean("hotline_consent_accepted", false);
                Timber.d("isHotlineConsentGranted : " + consentGranted);
                if (consentGranted) {
                    NavController navController = NavHostFragment.findNavController(fragment);
                    // Builds a Bundle holding one String, "Web_Url". The containsKey check always
                    // passes here because the key was just put.
                    HashMap arguments = new HashMap();
                    arguments.put("Web_Url", "HOTLINE");
                    Bundle bundle = new Bundle();
                    if (arguments.containsKey("Web_Url")) {
                        bundle.putString("Web_Url", (String) arguments.get("Web_Url"));
                    }

                    // No NavOptions are passed, so the action's graph defaults apply.
                    navController.navigate(R.id.action_healthInsuranceDetailsFragment_to_webFragment, bundle, (NavOptions) null);
                    viewModel.gotoWeb.setValue(false);
                } else {
                    // Ask for the hotline consent first; reset so a return from the consent
                    // screen does not send the user there again.
                    viewModel.gotoWeb.setValue(false);
                    // setValue notifies active observers synchronously. gotoWeb is therefore
                    // already false when ConsentNavigationObserver reacts to this value and
                    // navigates.
                    viewModel.gotoConsent.setValue(trueValue);
                }
            } else {
                // Coverage that is not hotline, or a null isHotlineCoverage, goes straight to the
                // web screen with no consent check.
                NavController navController = NavHostFragment.findNavController(fragment);
                HashMap arguments = new HashMap();
                arguments.put("Web_Url", "BOOK_CLAIM");
                Bundle bundle = new Bundle();
                if (arguments.containsKey("Web_Url")) {
                    bundle.putString("Web_Url", (String) arguments.get("Web_Url"));
                }

                navController.navigate(R.id.action_healthInsuranceDetailsFragment_to_webFragment, bundle, (NavOptions) null);
                viewModel.gotoWeb.setValue(false);
            }
        }
    }

}
