/*
 * Observer of the view model's homeEvent. On true, it navigates from the dialog to the home
 * destination and then resets the event to false.
 */
package app.ui.dialog;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.dialog.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomeObserver implements Observer<Boolean> {
    public final DialogFragment dialog;

    public HomeObserver(DialogFragment dialogFragment) {
        this.dialog = dialogFragment;
    }

    @Override
    public final void onChanged(Boolean gotoHome) {
        DialogFragment fragment = this.dialog;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(gotoHome, "gotoHome");
        // False is ignored, so the reset below, which notifies observers again, cannot trigger a
        // second navigation. The reset also stops a re-attached observer from acting on the stored
        // true.
        if (gotoHome.booleanValue()) {
            NavHostFragment.findNavController(fragment).navigate(R.id.action_dialogFragment_to_navigation_home, new Bundle());
            fragment.getViewModel().homeEvent.setValue(false);
        }
    }
}
