/*
 * Observes the showErrorDialog flag on the fragment's view model. On true, it navigates to the
 * shared dialog destination with a something_went_wrong argument map, then sets the flag back to
 * false, so the last value does not reopen the dialog when it is redelivered to a new observer.
 */
package app.ui.sundhed.handlers;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.dialog.DialogArgs;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.sundhed.SundhedFragment;

import java.util.HashMap;

import timber.log.Timber;

/**
 * The observer which shows the "something went wrong" dialog when an error is flagged
 */
public final class ErrorDialogObserver implements Observer {
    public final SundhedFragment fragment;

    @Override
    public final void onChanged(Object o) {
        // The cast and the unboxing in the if need a non-null Boolean; a null value would throw
        // NullPointerException.
        Boolean showErrorDialog = (Boolean) o;
        if (showErrorDialog) {
            Timber.d("Showing something went wrong dialog");

            HashMap map = new HashMap();
            map.put("dialogOptions", "something_went_wrong");
            map.put("invalidCpr", "SUNDHED_URL");
            map.put("source", null);
            Bundle bundle = new DialogArgs(map, null).toBundle();
            NavController controller = NavHostFragment.findNavController(fragment);
            controller.navigate(R.id.dialogFragment, bundle, null);
            fragment.getViewModel().showErrorDialog.setValue(Boolean.FALSE);
        }
    }

    public ErrorDialogObserver(SundhedFragment fragment) {
        this.fragment = fragment;
    }
}
