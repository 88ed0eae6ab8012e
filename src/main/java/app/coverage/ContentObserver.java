package app.coverage;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.ui.home.nornero.main.NorneRoFragment;

/**
 * Opens the personal content screen for each Content emitted. A null Content throws in the
 * directions constructor before any navigation happens.
 */
public final class ContentObserver implements Observer {
    public final NorneRoFragment fragment;

    public ContentObserver(NorneRoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        final NorneRoFragment fragment = this.fragment;
        final Content content = (Content) o;
        int defaultValue = NorneRoFragment.defaultValue;

        NavHostFragment.findNavController(fragment).navigate(new ActionNorneRoToPersonalContent(content, null));
    }
}
