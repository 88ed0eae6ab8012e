/*
 * Observes the view model's gotoConsent flag and, when it turns true, navigates from the hotline
 * screen to the consent screen with fixed arguments.
 */
package app.ui.hotline;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.ui.home.medicalhotline.MedicalHotlineFragment;

public final class ConsentObserver implements Observer {
    public final MedicalHotlineFragment fragment;

    public ConsentObserver(MedicalHotlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean gotoConsent = (Boolean) o;
        if (gotoConsent) {
            NavController controller = NavHostFragment.findNavController(fragment);
            controller.navigate(new ActionHotlineToConsentArgs("GRANT", "HOTLINE_CONSENT", "HOTLINE", null, null));
            // Resetting to FALSE consumes the event, so LiveData's redelivery of the latest value
            // to a re-attached observer does not navigate a second time. The FALSE it dispatches
            // takes no branch.
            fragment.getViewModel().gotoConsent.setValue(Boolean.FALSE);
        }
    }
}
