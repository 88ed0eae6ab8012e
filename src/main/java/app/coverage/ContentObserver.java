package app.coverage;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.ui.home.nornero.main.NorneRoFragment;

/**
 * Opens the personal content screen for each Content emitted, then resets the value to null, so a
 * return to the overview does not open it again. Null (the reset, or a code without content) does
 * nothing.
 */
public final class ContentObserver implements Observer<Content> {
    public final NorneRoFragment fragment;

    public ContentObserver(NorneRoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Content content) {
        if (content == null) {
            return;
        }

        NavHostFragment.findNavController(fragment).navigate(new ActionNorneRoToPersonalContent(content, null));
        fragment.getViewModel().content.setValue(null);
    }
}
