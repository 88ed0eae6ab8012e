/*
 * Handles the sub page's back button. It pops the back stack down to the insurance overview,
 * removing the overview as well, and then opens a new overview.
 */
package app.insurance.coverage;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.nornero.subpage.NorneRoSubFragment;
import timber.log.Timber;

public final class BackClickListener implements View.OnClickListener {
    public final NorneRoSubFragment fragment;

    public BackClickListener(final NorneRoSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        Timber.d("IMG back Sub fragment clicked");
        // Pop back to the insurance overview, then open it again
        NavHostFragment.findNavController(fragment).popBackStack(R.id.norneRoFragment, true);
        final NavController navController = NavHostFragment.findNavController(fragment);
        // The pop is inclusive, so this navigate builds a fresh overview instance, with no
        // arguments and no navigation options.
        navController.navigate(R.id.norneRoFragment, null, null);
    }
}
