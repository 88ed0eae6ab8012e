/*
 * Reacts to the gotoBookClaim flag of NorneRoViewModel. When the flag becomes true, it navigates
 * the fragment's nav controller to the web destination with a Web_Url argument and then sets the
 * flag back to false. Any other value, including the false from that reset, does nothing, so the
 * reset cannot trigger a second navigation.
 */
package nornero.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.nornero.details.NorneRoDetailsFragment;

/**
 * A tap on the start-treatment card opens the claim booking page in the web screen.
 */
public final class NorneRoWebObserver implements Observer {

    public final NorneRoViewModel viewModel;
    public final NorneRoDetailsFragment fragment;

    public NorneRoWebObserver(NorneRoViewModel viewModel, NorneRoDetailsFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Boolean.TRUE.equals returns false for null and for non-Boolean values, so the raw
        // Observer's Object value needs no cast or null check.
        if (Boolean.TRUE.equals(value)) {
            Bundle bundle = new Bundle();
            // The same Web_Url key is the argument that the dialog tests read on the web
            // destination.
            bundle.putString("Web_Url", "BOOK_CLAIM");
            NavHostFragment.findNavController(fragment).navigate(R.id.webFragment, bundle);
            // Reset so a re-attached observer does not open the page again.
            viewModel.gotoBookClaim.setValue(false);
        }
    }
}
