/*
 * Runs on the thread it was posted to and raises the splash event.
 */
package app.client.core.ui.splash;

import dk.dalveno.sundhed.ui.splash.SplashFragment;

/**
 * Posted by SplashFragment with a delay; when it runs, the splash time is over.
 */
public final class SplashRunnable implements Runnable {
    public final SplashFragment fragment;

    public SplashRunnable(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // SplashObserver reacts to this value and resets it.
        fragment.getViewModel().navigation.setValue(Boolean.TRUE);
    }
}
