/*
 * Turns a bottom navigation tap into a navigation-controller move for one of four tabs. Each tab
 * first pops the back stack down to the home destination and then navigates to its own
 * destination, so tab switches stack the chosen tab on home rather than on earlier tabs. Returning
 * true lets the bar mark the tapped item as selected.
 */
package app.main;

import android.os.Bundle;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ui.contact.ContactFragmentArgs;
import dk.dalveno.sundhed.MainActivity;
import dk.dalveno.sundhed.sund.R;

public final class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {

        int itemId = item.getItemId();

        // Ids are not constants here (non-constant R ids), so an if chain instead of a switch.
        if (itemId == R.id.navigation_home)

            {
                // Only the home tab pops the home destination itself (true); the other tabs pass
                // false.
                activity.getNavController().popBackStack(R.id.navigation_home, true);
                // Example: with home then sundhed on the stack, tapping home pops both, and this
                // navigate leaves a single home entry.
                activity.getNavController().navigate(R.id.navigation_home, null, null);
                return true;
            }

        else if (itemId == R.id.navigation_sundhed)

            {
                // Example: with home then sundhed, tapping sundhed's neighbour more pops sundhed,
                // keeps home, and ends with home then more.
                activity.getNavController().popBackStack(R.id.navigation_home, false);
                activity.getNavController().navigate(R.id.navigation_sundhed, null, null);
                return true;
            }

        else if (itemId == R.id.navigation_more)

            {
                activity.getNavController().popBackStack(R.id.navigation_home, false);
                activity.getNavController().navigate(R.id.navigation_more, null, null);
                return true;
            }

        else if (itemId == R.id.navigation_contact)

            {
                activity.getNavController().popBackStack(R.id.navigation_home, false);

                // Only the source value, "home", is copied into the bundle under the "source" key;
                // the built args object itself is not passed on.
                ContactFragmentArgs args =
                        new ContactFragmentArgs.Builder("home").build();

                Bundle bundle = new Bundle();

                bundle.putString("source", args.getSource());

                activity.getNavController().navigate(R.id.navigation_contact, bundle, null);

                return true;
            }
        else {
                // False tells the bar not to select an item id it does not know.
                return false;
        }

    }
}
