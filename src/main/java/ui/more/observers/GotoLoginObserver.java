package ui.more.observers;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.more.MoreFragment;

import g.p.s;

/**
 * Reacts to the gotoLogin flag by opening a fresh login screen, replacing any login entry already
 * on the back stack.
 */
public final class GotoLoginObserver implements s {
    public final MoreFragment fragment;

    @Override // g.p.s
    public final void c(Object obj) {
        MoreFragment moreFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        int ignored = MoreFragment.UNSET;
        i.n.c.g_2.e(moreFragment, "this$0");
        i.n.c.g_2.d(bool, "gotoLogin");
        // False is the reset value written at the end, so it must be ignored, or every reset would
        // navigate again.
        if (!bool.booleanValue()) {
            return;
        }
        i.n.c.g_2.f(moreFragment, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(moreFragment);
        i.n.c.g_2.b(controller, "NavHostFragment.findNavController(this)");
        // The inclusive pop removes an existing login entry first, so the navigation below does
        // not stack a second copy.
        controller.popBackStack(R.id.loginFragment, true);
        i.n.c.g_2.f(moreFragment, "$this$findNavController");
        NavController controller2 = NavHostFragment.findNavController(moreFragment);
        i.n.c.g_2.b(controller2, "NavHostFragment.findNavController(this)");
        controller2.navigate(R.id.loginFragment, null, null);
        // The reset keeps the same true value from triggering this navigation a second time.
        moreFragment.getViewModel().gotoLogin.i(Boolean.FALSE);
    }

    public GotoLoginObserver(MoreFragment moreFragment) {
        this.fragment = moreFragment;
    }
}
