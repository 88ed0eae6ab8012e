/*
 * One shared observer that logs every value it receives, null included, and changes nothing else;
 * it keeps no state, so INSTANCE can be reused for any number of observations.
 */
package nornero.viewmodel;

import androidx.lifecycle.Observer;
import timber.log.Timber;

/**
 * Holds no screen: it only logs the error flag of the personal coverage details.
 */
public final class ConsentObserver implements Observer {

    public static final ConsentObserver INSTANCE = new ConsentObserver();

    @Override
    public final void onChanged(Object value) {
        Timber.d("showError : " + value);
    }
}
