/*
 * Observes nonInsuredUser of the MainActivity view model.
 */
package app.claims.api;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.dialog.DialogArgs;

import dk.dalveno.sundhed.MainActivity;
import dk.dalveno.sundhed.sund.R;

import timber.log.Timber;

/**
 * Activity-level counterpart of InsuredUserObserver for the MitID app-switch login: hides the
 * progress bar and, on true, opens the "non_health_insurance_user" dialog and resets the flag.
 */
public final class NonInsuredUserObserver implements Observer<Boolean> {
    public final MainActivity activity;

    public NonInsuredUserObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean nonInsuredUser) {
        // The progress bar is hidden for every value, including the false reset written below.
        activity.progressBar.setVisibility(View.GONE);
        if (Boolean.TRUE.equals(nonInsuredUser)) {
            Timber.d("Showing non health insurance user dialog");
            Bundle bundle = new DialogArgs.Builder("non_health_insurance_user", null, null).build().toBundle();
            activity.getNavController().navigate(R.id.dialogFragment, bundle, null);
            // Resetting to false stops LiveData from opening the dialog again when the observer is
            // attached anew.
            activity.getViewModel().nonInsuredUser.setValue(Boolean.FALSE);
        }
    }
}
