/*
 * Static forwarding helpers. The Retrofit callback checks and the map builder pass straight to
 * h.a.a.a.a, and the preference write goes to common.util.Outline. Only logAndPutBoolean does its
 * own work.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

import timber.log.Timber;

/**
 * Outlined helper of the app; hands on to h.a.a.a.a and
 * common.util.Outline.
 */
public final class Outline {

    private Outline() {
    }

    public static String errorMessage(Object call, String callName, Throwable t, String tName, String prefix) {
        return h.a.a.a.a.errorMessage(call, callName, t, tName, prefix);
    }

    public static boolean isSuccessful(Object call, String callName, Object response, String responseName) {
        return h.a.a.a.a.isSuccessful(call, callName, response, responseName);
    }

    public static <K, V> HashMap<K, V> mapOf(K key1, V value1, K key2, V value2) {
        return h.a.a.a.a.mapOf(key1, value1, key2, value2);
    }

    public static void putBoolean(Context context, String contextName, String preferences, int mode, String key, boolean value) {
        common.util.Outline.putBoolean(context, contextName, preferences, mode, key, value);
    }

    /**
     * Logs the message, then stores the flag.
     */
    public static void logAndPutBoolean(String message, Object[] args, SharedPreferences preferences, String key, boolean value) {
        // apply updates the preferences in memory at once and writes to disk in the background, so
        // a failed write is not reported to the caller.
        Timber.d(message, args);
        preferences.edit().putBoolean(key, value).apply();
    }
}
