/*
 * Reacts to the view model's gotoConsent flag: on true it opens the consent screen through
 * MoreToConsentAction, asking for the GRANT option on HOTLINE_CONSENT with source MORE and no
 * content, then clears the flag.
 */
package ui.more.observers;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.ui.more.MoreFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentNavObserver implements Observer {
    public final MoreFragment fragment;

    @Override
    public final void onChanged(Object value) {
        MoreFragment moreFragment = this.fragment;
        Boolean gotoConsent = (Boolean) value;
        Intrinsics.checkNotNullParameter(moreFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(gotoConsent, "gotoConsent");
        // A false value does nothing, and that includes the reset this method writes at its end.
        if (!gotoConsent.booleanValue()) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(moreFragment, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(moreFragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        controller.navigate(new MoreToConsentAction("GRANT", "HOTLINE_CONSENT", "MORE", null, null));
        // Reset to false because LiveData replays its latest value to a new observer, which would
        // otherwise reopen consent when More is shown again.
        moreFragment.getViewModel().gotoConsent.setValue(Boolean.FALSE);
    }

    public ConsentNavObserver(MoreFragment moreFragment) {
        this.fragment = moreFragment;
    }
}
