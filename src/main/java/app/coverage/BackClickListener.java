/*
 * Click handler for the NorneRo screen's back control: logs the click and pops the back stack down
 * to the home destination, keeping home itself on the stack because inclusive is false.
 */
package app.coverage;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.nornero.main.NorneRoFragment;

import timber.log.Timber;

public final class BackClickListener implements View.OnClickListener {
    public final NorneRoFragment fragment;

    public BackClickListener(NorneRoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Timber.d("IMG back Main menu fragment clicked");
        NavHostFragment.findNavController(fragment).popBackStack(R.id.navigation_home, false);
    }
}
