/*
 * Handles the view model's gotoHotlineLink flag by checking a stored consent flag. With consent it
 * opens the web screen for the hotline; without it, it hands over to the consent flow through
 * gotoConsent, which ConsentObserver acts on.
 */
package app.ui.hotline;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.medicalhotline.MedicalHotlineFragment;

import java.util.HashMap;

import timber.log.Timber;

public final class HotlineLinkObserver implements Observer {
    public final MedicalHotlineFragment fragment;

    public HotlineLinkObserver(MedicalHotlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean gotoHotlineLink = (Boolean) o;
        if (gotoHotlineLink) {
            Context context = fragment.app;
            // Read from the private SharedPreferences file on each event and defaulting to false
            // when the key is absent, so consent stored in the meantime is seen on the next event.
            boolean isHotlineConsentGranted = context.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE)
                    .getBoolean("hotline_consent_accepted", false);
            Timber.d("isHotlineConsentGranted : " + isHotlineConsentGranted);
            if (isHotlineConsentGranted) {
                NavController controller = NavHostFragment.findNavController(fragment);
                HashMap map = new HashMap<>();
                map.put("Web_Url", "HOTLINE");
                // The map holds one fixed entry, so the containsKey test always passes and the
                // bundle always carries Web_Url = "HOTLINE".
                Bundle bundle = new Bundle();
                if (map.containsKey("Web_Url")) {
                    bundle.putString("Web_Url", (String) map.get("Web_Url"));
                }
                controller.navigate(R.id.action_medicalHotlineFragment_to_webFragment, bundle, null);
                // Reset after navigate so a redelivered TRUE does not reopen the web screen.
                fragment.getViewModel().gotoHotlineLink.setValue(Boolean.FALSE);
            } else {
                // Without consent, gotoHotlineLink is reset too (else a return to this screen
                // would ask again) and gotoConsent is raised instead.
                fragment.getViewModel().gotoHotlineLink.setValue(Boolean.FALSE);
                fragment.getViewModel().gotoConsent.setValue(Boolean.TRUE);
            }
        }
    }
}
