/*
 * Watches errorDialog on the relatives hotline model. On true it hides the spinner and content,
 * opens dialogFragment with arguments built from a map through DialogArgs, and sets errorDialog
 * back to false.
 */
package app.main.core.ui.home.parorendehotline;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.WebViewBinding;
import app.ui.dialog.DialogArgs;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.parorendehotline.ParorendeHotlineFragment;

import java.util.HashMap;

import timber.log.Timber;

/**
 * Same steps as the no-internet observer with something_went_wrong options, for a failed or
 * unsuccessful relatives hotline fetch.
 */
public final class HotlineErrorObserver implements Observer {
    public final WebViewBinding binding;
    public final ParorendeHotlineFragment fragment;

    public HotlineErrorObserver(WebViewBinding binding, ParorendeHotlineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean showError = (Boolean) o;
        // The first delivery is the model's initial false, which does nothing.
        if (showError) {
            binding.progressBar.setVisibility(View.GONE);
            binding.layoutTwo.setVisibility(View.GONE);
            Timber.d("Showing something went wrong dialog");
            HashMap map = new HashMap<>();
            map.put("dialogOptions", "something_went_wrong");
            map.put("invalidCpr", "PARORENDE_CONTENT");
            map.put("source", null);
            // DialogArgs turns the map into the bundle that navigate passes to the dialog
            // destination.
            Bundle bundle = new DialogArgs(map, null).toBundle();
            NavHostFragment.findNavController(fragment).navigate(R.id.dialogFragment, bundle, null);
            // The reset comes after navigating, so re-observing the flag does not open the dialog
            // again.
            fragment.getViewModel().errorDialog.setValue(Boolean.FALSE);
        }
    }
}
