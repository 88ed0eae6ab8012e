package ui.more.observers;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.ui.more.MoreFragment;

import g.p.s;

/**
 * Opens the consent screen for hotline consent when gotoConsent turns true, then resets the flag.
 */
public final class ConsentNavObserver implements s {
    public final MoreFragment fragment;

    @Override // g.p.s
    public final void c(Object obj) {
        MoreFragment moreFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        int ignored = MoreFragment.UNSET;
        i.n.c.g_2.e(moreFragment, "this$0");
        i.n.c.g_2.d(bool, "gotoConsent");
        if (!bool.booleanValue()) {
            return;
        }
        i.n.c.g_2.f(moreFragment, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(moreFragment);
        i.n.c.g_2.b(controller, "NavHostFragment.findNavController(this)");
        // consentType must be non-null, or MoreToConsentAction throws. Content is passed as null
        // and goes into the bundle as a null Parcelable.
        controller.navigate(new MoreToConsentAction("GRANT", "HOTLINE_CONSENT", "MORE", null, null));
        moreFragment.getViewModel().gotoConsent.i(Boolean.FALSE);
    }

    public ConsentNavObserver(MoreFragment moreFragment) {
        this.fragment = moreFragment;
    }
}
