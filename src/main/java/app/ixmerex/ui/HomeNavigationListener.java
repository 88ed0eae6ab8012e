package app.ixmerex.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.stressstopline.IxmeRexLineFragment;

/**
 * Click listener on the stress stop fragment that goes back to the home destination.
 */
public final class HomeNavigationListener implements View.OnClickListener {

    public final IxmeRexLineFragment fragment;

    /**
     * Every click returns to R.id.navigation_home from this fragment's navigation host, whatever
     * is on top. The clicked view is ignored.
     */
    @Override
    public final void onClick(View view) {
        IxmeRexLineFragment fragment = this.fragment;
        NavHostFragment.findNavController(fragment).popBackStack(R.id.navigation_home, false);
    }

    /**
     * @param fragment {@link IxmeRexLineFragment}
     */
    public HomeNavigationListener(IxmeRexLineFragment fragment) {
        this.fragment = fragment;
    }
}
