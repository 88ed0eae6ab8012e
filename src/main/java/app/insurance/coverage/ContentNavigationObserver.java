package app.insurance.coverage;

import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.ui.home.nornero.subpage.NorneRoSubFragment;

import androidx.lifecycle.Observer;

public final class ContentNavigationObserver implements Observer<Content> {
    public final NorneRoSubFragment fragment;

    public ContentNavigationObserver(final NorneRoSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Content content) {
        // Null (the reset below, or a code without content) opens nothing; the reset keeps a
        // return to the sub page from opening the details again.
        if (content == null) {
            return;
        }
        NavHostFragment.findNavController(fragment).navigate(new ActionToCoverageDetailsDirections(content, null));
        fragment.viewModel.content.setValue(null);
    }
}
