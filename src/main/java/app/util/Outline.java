/*
 * Forwards call checks, map and Bundle building and hash mixing to other helpers, and itself
 * builds the opening of a navigation action's toString text. No state is kept, so every method
 * stands alone.
 */
package app.util;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Outlined helper of the app; hands on to h.a.a.a.a and
 * common.util.Outline.
 */
public final class Outline {

    private Outline() {
    }

    public static String formatFailure(Object call, String callName, Throwable t, String tName, String prefix) {
        return h.a.a.a.a.errorMessage(call, callName, t, tName, prefix);
    }

    public static boolean checkSuccessful(Object call, String callName, Object response, String responseName) {
        return h.a.a.a.a.isSuccessful(call, callName, response, responseName);
    }

    public static String buildMessage(Class<?> type, StringBuilder builder, String suffix) {
        return h.a.a.a.a.classNameMessage(type, builder, suffix);
    }

    public static <K, V> HashMap<K, V> buildMap(String message, Object[] args, K key1, V value1, K key2, V value2) {
        return h.a.a.a.a.logAndMapOf(message, args, key1, value1, key2, value2);
    }

    public static Bundle toBundle(HashMap map, String key, Object value, HashMap arguments, Object marker) {
        return h.a.a.a.a.dialogBundle(map, key, value, arguments, marker);
    }

    public static int combineHash(int partial, int lastHash, int multiplier, int actionId) {
        return common.util.Outline.combineHash(partial, lastHash, multiplier, actionId);
    }

    /**
     * Start of a generated navigation-action toString: prefix, action id, then suffix.
     */
    public static StringBuilder buildToStringPrefix(String prefix, int actionId, String suffix) {
        // new StringBuilder(prefix) throws NullPointerException when prefix is null, so a prefix
        // is required; prefix "id=" with actionId 42 and suffix ", " yields "id=42, ".
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(actionId);
        builder.append(suffix);
        // The builder is returned unfinished so the caller can append further fields and call
        // toString itself.
        return builder;
    }
}
