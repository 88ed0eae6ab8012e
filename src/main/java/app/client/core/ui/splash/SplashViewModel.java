/*
 * Shared by SplashRunnable, which raises the event, and SplashObserver, which consumes it.
 */
package app.client.core.ui.splash;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the splash screen's one event: navigation becomes true when the splash time is over.
 */
public final class SplashViewModel extends ViewModel {
    /**
     * Null before the delay runs, true when it has run, and false again once consumed.
     */
    public final MutableLiveData<Boolean> navigation = new MutableLiveData<>();
}
