/*
 * Reacts to the no-network flag the same way ErrorDialogObserver reacts to errors. On true it
 * hides the progress bar and content layouts, opens the shared dialog destination with the
 * "no_internet" option, then clears the view model's showNetworkError. IxmeRexViewModel sets that
 * flag only in its constructor, when there is no cached content and no network.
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

/**
 * Observe no internet and navigate to dialog
 */
public final class NetworkErrorObserver implements Observer {

    public final IxmeRexBaseBinding binding;

    public final IxmeRexLineFragment fragment;

    @Override
    public final void onChanged(Object o) {
        IxmeRexBaseBinding binding = this.binding;
        IxmeRexLineFragment fragment = this.fragment;
        Boolean showNetworkError = (Boolean) o;
        // showNetworkError starts without a value, so LiveData delivers nothing until it is set; a
        // null value would throw on unboxing here.
        if (showNetworkError) {
            binding.progressBar.setVisibility(View.GONE);
            binding.layoutStressLine.setVisibility(View.GONE);
            binding.layoutBottom.setVisibility(View.GONE);
            HashMap map = new HashMap();
            map.put("dialogOptions", "no_internet");
            map.put("invalidCpr", "IXMEREX_CONTENT");
            map.put("source", null);
            Bundle bundle = new DialogArgs(map, null).toBundle();
            NavHostFragment.findNavController(fragment).navigate(R.id.dialogFragment, bundle, null);
            // Clearing the flag stops the dialog reopening when LiveData hands true to a new
            // observer. The view model does not retry, so the content stays hidden after the
            // dialog.
            fragment.getViewModel().showNetworkError.setValue(false);
        }
    }

    /**
     * @param binding {@link IxmeRexBaseBinding}
     * @param fragment {@link IxmeRexLineFragment}
     */
    public NetworkErrorObserver(IxmeRexBaseBinding binding, IxmeRexLineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
}
