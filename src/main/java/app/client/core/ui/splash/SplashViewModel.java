package app.client.core.ui.splash;

import g.p.a0;
import g.p.r;

/**
 * Holds the splash screen's one event: navigation becomes true when the splash time is over.
 */
public final class SplashViewModel extends a0 {
    public final r<Boolean> navigation = new r<>();
}
