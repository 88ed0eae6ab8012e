/*
 * Returns from the hotline screen to the home destination when the view it is set on is clicked.
 */
package app.ui.hotline;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import androidx.fragment.app.Fragment;

public final class HotlineHomeClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public HotlineHomeClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NavController controller = NavHostFragment.findNavController(fragment);
        // Pops every destination above navigation_home, and false keeps navigation_home itself on
        // the stack. If it is not on the back stack, nothing is popped.
        controller.popBackStack(R.id.navigation_home, false);
    }
}
