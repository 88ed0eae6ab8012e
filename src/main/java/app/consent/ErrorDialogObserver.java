/*
 * Reacts to the view model's network error flag. On true it hides the progress bar and the
 * checkbox area. It then opens the dialog destination with the something_went_wrong option,
 * passing the fragment's consent type under invalidCpr. Finally it sets the flag back to false, so
 * LiveData redelivering its latest value to a new observer does not open the dialog a second time.
 */
package app.consent;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.ConsentBinding;
import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.consent.ConsentFragment;

import java.util.HashMap;

import timber.log.Timber;

public final class ErrorDialogObserver implements Observer<Boolean> {
    public final ConsentBinding binding;
    public final ConsentFragment fragment;

    public ErrorDialogObserver(ConsentBinding consentBinding, ConsentFragment consentFragment) {
        this.binding = consentBinding;
        this.fragment = consentFragment;
    }

    @Override
    public final void onChanged(Boolean networkError) {
        ConsentBinding consentBinding = this.binding;
        ConsentFragment consentFragment = this.fragment;
        // False, including the reset written below, is ignored; a null Boolean would throw on
        // unboxing.
        if (networkError.booleanValue()) {
            consentBinding.progressBar.setVisibility(View.GONE);
            consentBinding.checkboxLayout.setVisibility(View.GONE);
            Timber.d("Showing something went wrong dialog");
            String consentType = consentFragment.consentType;
            HashMap<String, String> map = new HashMap<>();
            map.put("dialogOptions", "something_went_wrong");
            map.put("invalidCpr", consentType);
            // The null is still put, so containsKey below is true and the bundle holds an explicit
            // null for source rather than no entry.
            map.put("source", null);
            Bundle bundle = new Bundle();
            if (map.containsKey("dialogOptions")) {
                bundle.putString("dialogOptions", map.get("dialogOptions"));
            }
            if (map.containsKey("invalidCpr")) {
                bundle.putString("invalidCpr", map.get("invalidCpr"));
            }
            if (map.containsKey("source")) {
                bundle.putString("source", map.get("source"));
            }
            NavController controller = NavHostFragment.findNavController(consentFragment);
            controller.navigate(R.id.dialogFragment, bundle, null);
            // Resetting re-triggers this observer with false, which the check above ignores.
            consentFragment.getViewModel().networkError.setValue(Boolean.FALSE);
        }
    }
}
