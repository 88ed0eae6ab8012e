/*
 * Observer of nemIdEvent. On true, it opens the web destination with Web_Url NEM_ID_LOGIN and then
 * resets the event to false. Unlike the click listeners, it does not dismiss the dialog itself.
 */
package app.ui.dialog;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import common.util.Outline;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.dialog.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NemIdObserver implements Observer<Boolean> {
    public final DialogFragment dialog;

    public NemIdObserver(DialogFragment dialogFragment) {
        this.dialog = dialogFragment;
    }

    @Override
    public final void onChanged(Boolean gotoNemId) {
        DialogFragment fragment = this.dialog;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(gotoNemId, "gotoNemId");
        if (gotoNemId.booleanValue()) {
            // The arguments come from Outline.popBackStackArgs, which is given the fragment, the
            // web destination id, true, and the Web_Url key and value. The result is then turned
            // into a Bundle.
            Bundle bundle = Outline.toArgsBundle(Outline.popBackStackArgs(fragment, R.id.webFragment, true, "Web_Url", "NEM_ID_LOGIN"), null,
                    "Builder(\"NEM_ID_LOGIN\").build().toBundle()");
            NavHostFragment.findNavController(fragment).navigate(R.id.webFragment, bundle);
            // The event is reset after navigating, so false reaches the observer next and no
            // second navigation follows.
            fragment.getViewModel().nemIdEvent.setValue(false);
        }
    }
}
