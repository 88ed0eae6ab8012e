/*
 * Every value hides the progress bar, and a true value opens the shared dialog destination with
 * the "mitid_loa_error" key and an empty second argument.
 */
package app.main;

import android.os.Bundle;
import android.view.View;

import app.ui.dialog.DialogArgs;
import dk.dalveno.sundhed.MainActivity;
import dk.dalveno.sundhed.sund.R;

import androidx.lifecycle.Observer;

/**
 * Hides the progress bar and shows the MitID LOA error dialog
 */

public final class MitIdLoaErrorObserver implements Observer<Boolean> {

    public final MainActivity activity;

    public MitIdLoaErrorObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean isError) {

        activity.progressBar.setVisibility(View.GONE);

        if (isError) {
            final Bundle bundle = new DialogArgs.Builder("mitid_loa_error", "", null).build().toBundle();
            activity.getNavController().navigate(R.id.dialogFragment, bundle, null);
            // Setting the view-model flag back to false after navigating keeps mitIdLoaError from
            // still holding true once the dialog is shown.
            activity.getViewModel().mitIdLoaError.setValue(false);
        }
    }
}
