package app.insurance.coverage;

import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.ui.home.nornero.subpage.NorneRoSubFragment;

import g.p.s;

public final class ContentNavigationObserver implements s<Content> {
    public final NorneRoSubFragment fragment;

    public ContentNavigationObserver(final NorneRoSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void c(final Content contents) {
        final NorneRoSubFragment fragment = this.fragment;
        // The directions reject null content, so a null emission throws IllegalArgumentException
        // instead of navigating.
        NavHostFragment.findNavController(fragment).navigate(new ActionToCoverageDetailsDirections(contents, null));
    }
}
