/*
 * Receives networkError from the relatives hotline view model, whose constructor sets it true when
 * no content is stored and no network is available. The observer then clears the screen, navigates
 * to the shared dialog and sets networkError back to false.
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

/**
 * Reacts to the no-internet flag of the relatives hotline by hiding the spinner and the content,
 * then opening the shared dialog with no_internet options.
 */
public final class HotlineNetworkErrorObserver implements Observer {
    public final WebViewBinding binding;
    public final ParorendeHotlineFragment fragment;

    public HotlineNetworkErrorObserver(WebViewBinding binding, ParorendeHotlineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean showNetworkError = (Boolean) o;
        // networkError starts without a value, so this runs only after the model sets it.
        if (showNetworkError) {
            binding.progressBar.setVisibility(View.GONE);
            binding.layoutTwo.setVisibility(View.GONE);
            HashMap map = new HashMap<>();
            map.put("dialogOptions", "no_internet");
            map.put("invalidCpr", "PARORENDE_CONTENT");
            map.put("source", null);
            Bundle bundle = new DialogArgs(map, null).toBundle();
            // With null nav options, the dialog opens with the destination's default behaviour.
            NavHostFragment.findNavController(fragment).navigate(R.id.dialogFragment, bundle, null);
            // The reset comes after navigating, so a re-created view does not show the dialog
            // twice.
            fragment.getViewModel().networkError.setValue(Boolean.FALSE);
        }
    }
}
