/*
 * Navigates back from the selection screen when the view it is set on is clicked.
 */
package app.ui.insurance.selection;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.ui.home.healthorpersonalselection.SelectionFragment;
import timber.log.Timber;

public final class SelectionBackClickListener implements View.OnClickListener {
    public final SelectionFragment fragment;

    public SelectionBackClickListener(SelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Timber.d("IMG back Selection fragment clicked");
        // popBackStack() removes only the top destination, returning to whichever screen lies
        // below the selection screen on the back stack.
        NavHostFragment.findNavController(fragment).popBackStack();
    }
}
