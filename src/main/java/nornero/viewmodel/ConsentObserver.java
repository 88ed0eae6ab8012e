package nornero.viewmodel;

import androidx.lifecycle.Observer;

/**
 * Holds no screen: it only logs the error flag of the personal coverage details.
 */
public final class ConsentObserver implements Observer {

    public static final ConsentObserver INSTANCE = new ConsentObserver();

    @Override
    public final void onChanged(Object value) {
        n.a.a.a("showError : " + value);
    }
}
