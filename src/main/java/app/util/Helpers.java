/*
 * Gathers thin static forwarders for callback checks, two-pair maps and the toString and hashCode
 * pieces of navigation actions. Each method returns exactly what its delegate returns, and the
 * class holds no state, so calls may come in any order.
 */
package app.util;

import java.util.HashMap;

/**
 * Outlined helper of the app: callback checks and navigation-argument snippets, handing on to
 * h.a.a.a.a and the Outline outline classes.
 */
public final class Helpers {

    private Helpers() {
    }

    public static String errorMessage(Object call, String callName, Throwable t, String tName, String prefix) {
        return h.a.a.a.a.errorMessage(call, callName, t, tName, prefix);
    }

    public static boolean isSuccessful(Object call, String callName, Object response, String responseName) {
        return h.a.a.a.a.isSuccessful(call, callName, response, responseName);
    }

    public static <K, V> HashMap<K, V> hashMapOf(K key1, V value1, K key2, V value2) {
        return h.a.a.a.a.mapOf(key1, value1, key2, value2);
    }

    public static String classNameMessage(Class<?> type, StringBuilder builder, String suffix) {
        return h.a.a.a.a.classNameMessage(type, builder, suffix);
    }

    /**
     * Hands on to common.util.Outline, so partial 2, lastHash 3, multiplier 31 and actionId 7 give
     * (2 + 3) * 31 + 7 = 162.
     */
    public static int combineHash(int partial, int lastHash, int multiplier, int actionId) {
        return common.util.Outline.combineHash(partial, lastHash, multiplier, actionId);
    }

    public static StringBuilder newBuilder(String start) {
        return h.a.a.a.a.newBuilder(start);
    }

    public static StringBuilder builderOf(String prefix, int actionId, String suffix) {
        return Outline.buildToStringPrefix(prefix, actionId, suffix);
    }
}
