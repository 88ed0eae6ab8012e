package ui.more.observers;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.more.MoreFragment;

import g.p.s;

/**
 * Opens the stress stop screen with an empty argument bundle when gotoIxmeRex turns true.
 */
public final class IxmeRexNavObserver implements s {
    public final MoreFragment fragment;

    @Override // g.p.s
    public final void c(Object obj) {
        MoreFragment moreFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        int ignored = MoreFragment.UNSET;
        i.n.c.g_2.e(moreFragment, "this$0");
        i.n.c.g_2.d(bool, "it");
        // False is the reset value written below, so it must be ignored, or every reset would
        // navigate again.
        if (!bool.booleanValue()) {
            return;
        }
        i.n.c.g_2.f(moreFragment, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(moreFragment);
        i.n.c.g_2.b(controller, "NavHostFragment.findNavController(this)");
        controller.navigate(R.id.action_navigation_more_to_ixmerexFragment, new Bundle(), null);
        // The reset keeps the same true value from triggering the navigation again.
        moreFragment.getViewModel().gotoIxmeRex.i(Boolean.FALSE);
    }

    public IxmeRexNavObserver(MoreFragment moreFragment) {
        this.fragment = moreFragment;
    }
}
