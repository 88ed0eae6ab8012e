/*
 * Click listener that asks the fragment's view model for the home screen. It does not close the
 * dialog itself; the move is left to the observer of homeEvent.
 */
package app.ui.dialog;

import android.view.View;

import dk.dalveno.sundhed.ui.dialog.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomeClick implements View.OnClickListener {
    public final DialogFragment dialog;

    public HomeClick(DialogFragment dialogFragment) {
        this.dialog = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment fragment = this.dialog;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().requestHome();
    }
}
