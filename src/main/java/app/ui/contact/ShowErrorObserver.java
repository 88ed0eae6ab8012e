/*
 * Reacts to errorState. On TRUE it hides the progress bar and the content container, opens the
 * dialog destination with the something_went_wrong option, and sets errorState back to FALSE,
 * which re-enters this method and does nothing. It matches the network-error observer but builds
 * its arguments through Outline helpers.
 */
package app.ui.contact;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.BaseProgressListBinding;

import com.shared.util.outline.Outline;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.contact.ContactFragment;

import java.util.HashMap;

public final class ShowErrorObserver implements Observer {

    public final BaseProgressListBinding binding;

    public final ContactFragment fragment;

    public ShowErrorObserver(BaseProgressListBinding baseProgressListBinding, ContactFragment contactFragment) {
        this.binding = baseProgressListBinding;
        this.fragment = contactFragment;
    }

    @Override
    public final void onChanged(Object value) {
        BaseProgressListBinding progressBinding = this.binding;
        ContactFragment contactFragment = this.fragment;
        Boolean showError = (Boolean) value;
        if (showError.booleanValue()) {
            progressBinding.progressBar.setVisibility(View.GONE);
            progressBinding.container.setVisibility(View.GONE);
            // The map carries dialogOptions something_went_wrong and invalidCpr CONTACTS.
            HashMap map = Outline.createMap("Showing something went wrong dialog", new Object[0], "dialogOptions", "something_went_wrong", "invalidCpr", "CONTACTS");
            // buildBundleWithSource receives the key source with a null value alongside the map.
            Bundle bundle = Outline.buildBundleWithSource(map, "source", null, map, null);
            NavHostFragment.findNavController(contactFragment).navigate(R.id.dialogFragment, bundle, null);
            // Without this reset, a later observer of errorState would receive the stored TRUE and
            // open the dialog again.
            contactFragment.getViewModel().errorState.setValue(Boolean.FALSE);
        }
    }
}
