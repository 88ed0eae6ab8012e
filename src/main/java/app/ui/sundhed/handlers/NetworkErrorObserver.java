/*
 * Observes showNetworkError. On true, it hides the web view and progress bar of the bound layout,
 * navigates to the dialog destination with a no_internet argument map, and resets the flag to
 * false. The reset matters because LiveData hands its latest value to each new observer, so a true
 * left in place would open the dialog again.
 */
package app.ui.sundhed.handlers;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.WebContentBaseBinding;
import app.ui.dialog.DialogArgs;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.sundhed.SundhedFragment;

import java.util.HashMap;

/**
 * The observer which handles network errors: hides the web content and shows the no internet dialog
 */
public final class NetworkErrorObserver implements Observer {
    public final WebContentBaseBinding binding;
    public final SundhedFragment fragment;

    @Override
    public final void onChanged(Object o) {
        // A false value, such as the reset below, leaves the views unchanged; a null value fails
        // unboxing.
        Boolean showNetworkError = (Boolean) o;
        if (showNetworkError) {
            binding.webView.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);

            HashMap map = new HashMap<>();
            map.put("dialogOptions", "no_internet");
            map.put("invalidCpr", "SUNDHED_URL");
            map.put("source", null);
            Bundle bundle = new DialogArgs(map, null).toBundle();
            NavController controller = NavHostFragment.findNavController(fragment);
            controller.navigate(R.id.dialogFragment, bundle, null);
            fragment.getViewModel().showNetworkError.setValue(Boolean.FALSE);
        }
    }

    public NetworkErrorObserver(WebContentBaseBinding binding, SundhedFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
}
