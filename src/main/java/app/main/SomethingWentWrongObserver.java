/*
 * Observes a Boolean error flag: every value hides the progress bar, and a true value opens the
 * dialog destination with the "something_went_wrong" key and "NEM_ID_LOGIN" as its second
 * argument.
 */
package app.main;

import android.os.Bundle;
import android.view.View;

import app.ui.dialog.DialogArgs;
import dk.dalveno.sundhed.MainActivity;
import dk.dalveno.sundhed.sund.R;

import androidx.lifecycle.Observer;

import timber.log.Timber;

/**
 * Class for trigger a "Something went wrong" dialog.
 */

public final class SomethingWentWrongObserver implements Observer<Boolean> {
    public final MainActivity activity;

    public SomethingWentWrongObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean showError) {

        activity.progressBar.setVisibility(View.GONE);

        if (showError) {

            Timber.d("Showing something went wrong dialog");

            final Bundle bundle = new DialogArgs.Builder("something_went_wrong", "NEM_ID_LOGIN", null).build().toBundle();

            activity.getNavController().navigate(R.id.dialogFragment, bundle, null);

            // The flag is set back to false right after navigating, so the stored true does not
            // outlive the dialog it triggered.
            activity.getViewModel().somethingWentWrong.setValue(false);

        }

    }
}
