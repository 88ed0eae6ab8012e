/*
 * Reacts to the view model's noInternet flag. On TRUE it hides both the progress bar and the
 * content container, opens the dialog destination with the no-internet option, then resets the
 * flag. FALSE does nothing, so the reset re-enters this method without navigating again.
 */
package app.ui.contact;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.BaseProgressListBinding;
import app.ui.dialog.DialogArgs;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.contact.ContactFragment;

import java.util.HashMap;

public final class NetworkErrorObserver implements Observer {

    public final BaseProgressListBinding binding;

    public final ContactFragment fragment;

    public NetworkErrorObserver(BaseProgressListBinding baseProgressListBinding, ContactFragment contactFragment) {
        this.binding = baseProgressListBinding;
        this.fragment = contactFragment;
    }

    @Override
    public final void onChanged(Object value) {
        BaseProgressListBinding progressBinding = this.binding;
        ContactFragment contactFragment = this.fragment;
        // A null value would throw when unboxed, so only TRUE or FALSE may be set on noInternet.
        Boolean showNetworkError = (Boolean) value;
        if (showNetworkError.booleanValue()) {
            progressBinding.progressBar.setVisibility(View.GONE);
            progressBinding.container.setVisibility(View.GONE);
            // The dialog arguments are built by hand: dialogOptions no_internet, invalidCpr
            // CONTACTS and a null source, turned into a Bundle through DialogArgs.toBundle.
            HashMap map = new HashMap();
            map.put("dialogOptions", "no_internet");
            map.put("invalidCpr", "CONTACTS");
            map.put("source", null);
            Bundle bundle = new DialogArgs(map, null).toBundle();
            NavHostFragment.findNavController(contactFragment).navigate(R.id.dialogFragment, bundle, null);
            // Clearing noInternet after navigating stops a redelivered TRUE from opening the
            // dialog again when this LiveData is observed anew.
            contactFragment.getViewModel().noInternet.setValue(Boolean.FALSE);
        }
    }
}
