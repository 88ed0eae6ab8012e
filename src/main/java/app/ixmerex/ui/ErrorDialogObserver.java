/*
 * Reacts to a Boolean error flag. On true it hides the progress bar and both content layouts, then
 * opens the shared dialog destination with the "something_went_wrong" option. Last, it resets the
 * view model's showError to false, so a later true from IxmeRexInfoCallback can open the dialog
 * again.
 */
package app.ixmerex.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.IxmeRexBaseBinding;
import app.ui.dialog.DialogArgs;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.stressstopline.IxmeRexLineFragment;

import java.util.HashMap;

import timber.log.Timber;

/**
 * Observe things went wrong and navigate to dialog
 */
public final class ErrorDialogObserver implements Observer {

    public final IxmeRexBaseBinding binding;

    public final IxmeRexLineFragment fragment;

    @Override
    public final void onChanged(Object o) {
        IxmeRexBaseBinding binding = this.binding;
        IxmeRexLineFragment fragment = this.fragment;
        Boolean showError = (Boolean) o;
        // Unboxing throws on a null value, so only true or false may reach this observer; false
        // does nothing.
        if (showError) {
            binding.progressBar.setVisibility(View.GONE);
            binding.layoutStressLine.setVisibility(View.GONE);
            binding.layoutBottom.setVisibility(View.GONE);
            Timber.d("Showing something went wrong dialog");
            HashMap map = new HashMap();
            map.put("dialogOptions", "something_went_wrong");
            map.put("invalidCpr", "IXMEREX_CONTENT");
            map.put("source", null);
            Bundle bundle = new DialogArgs(map, null).toBundle();
            NavHostFragment.findNavController(fragment).navigate(R.id.dialogFragment, bundle, null);
            // Resetting to false stops the dialog from reopening when LiveData hands its latest
            // value to a new observer, for example after the fragment's view is recreated.
            fragment.getViewModel().showError.setValue(false);
        }
    }

    /**
     * @param binding {@link IxmeRexBaseBinding}
     * @param fragment {@link IxmeRexLineFragment}
     */
    public ErrorDialogObserver(IxmeRexBaseBinding binding, IxmeRexLineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
}
