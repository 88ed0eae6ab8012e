/*
 * Forwards one message to Timber at debug level, with no format arguments.
 */
package app.log;

import timber.log.Timber;

/**
 * Outlined helper of the app: a debug log line through Timber.
 */
public final class AppLog {

    private AppLog() {
    }

    public static void log(String message) {
        Timber.d(message, new Object[0]);
    }
}
