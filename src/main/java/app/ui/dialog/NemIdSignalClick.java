/*
 * Click listener that only sets the view model's nemIdEvent to true. The dialog stays open here,
 * and the move to the web screen is left to the observer of that event.
 */
package app.ui.dialog;

import android.view.View;

import dk.dalveno.sundhed.ui.dialog.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NemIdSignalClick implements View.OnClickListener {
    public final DialogFragment dialog;

    public NemIdSignalClick(DialogFragment dialogFragment) {
        this.dialog = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment fragment = this.dialog;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().nemIdEvent.setValue(true);
    }
}
