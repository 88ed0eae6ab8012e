/*
 * Reacts to a Boolean flag: when it is true, the progress bar and checkbox row are hidden and the
 * fragment navigates to a dialog destination with no-internet arguments. Afterwards it resets the
 * view model's noInternet flag to false. A false value does nothing.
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

public final class ConsentNetworkErrorObserver implements Observer<Boolean> {
    public final ConsentBinding binding;
    public final ConsentFragment fragment;

    public ConsentNetworkErrorObserver(ConsentBinding consentBinding, ConsentFragment consentFragment) {
        this.binding = consentBinding;
        this.fragment = consentFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Boolean noInternet) {
        ConsentBinding consentBinding = this.binding;
        ConsentFragment consentFragment = this.fragment;
        if (noInternet.booleanValue()) {
            // GONE, so the progress bar and checkbox row take no layout space while the
            // dialog is shown.
            consentBinding.progressBar.setVisibility(View.GONE);
            consentBinding.checkboxLayout.setVisibility(View.GONE);
            String consentType = consentFragment.consentType;
            // Arguments of the "no internet" dialog
            Bundle bundle = new Bundle();
            bundle.putString("dialogOptions", "no_internet");
            // The consent type travels under the invalidCpr key, and source is sent as null.
            bundle.putString("invalidCpr", consentType);
            bundle.putString("source", null);
            NavController controller = NavHostFragment.findNavController(consentFragment);
            controller.navigate(R.id.dialogFragment, bundle, null);
            // Resetting after navigating means observers of noInternet that become active again
            // receive false rather than the earlier true.
            consentFragment.getViewModel().noInternet.setValue(Boolean.FALSE);
        }
    }
}
