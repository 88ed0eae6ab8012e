package n.a;

import timber.log.Timber;

// Stands for timber.log.Timber.
public final class a {
    public static void a(String message, Object... args) {
        Timber.d(message, args);
    }
}
