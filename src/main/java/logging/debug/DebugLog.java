/*
 * Logs one message at debug level through Timber, with no format arguments.
 */
package logging.debug;

import timber.log.Timber;

/**
 * Outlined helper of the app: a debug log line through Timber.
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static void log(String message) {
        Timber.d(message, new Object[0]);
    }
}
