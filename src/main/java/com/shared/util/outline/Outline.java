/*
 * Forwards call checks and map building to h.a.a.a.a, and the navigation steps to
 * common.util.Outline, where the back stack is popped before anything else is done. It keeps no
 * state; the two navigation forwarders change the fragments' NavController back stacks as a side
 * effect.
 */
package com.shared.util.outline;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;

import java.util.HashMap;

/**
 * Outlined helper of the app; hands on to h.a.a.a.a and
 * common.util.Outline.
 */
public final class Outline {

    private Outline() {
    }

    public static String buildFailureMessage(Object call, String callName, Throwable t, String tName, String prefix) {
        return h.a.a.a.a.errorMessage(call, callName, t, tName, prefix);
    }

    public static boolean isSuccessful(Object call, String callName, Object response, String responseName) {
        return h.a.a.a.a.isSuccessful(call, callName, response, responseName);
    }

    public static <K, V> HashMap<K, V> createMap(String message, Object[] args, K key1, V value1, K key2, V value2) {
        return h.a.a.a.a.logAndMapOf(message, args, key1, value1, key2, value2);
    }

    public static Bundle buildBundleWithSource(HashMap map, String key, Object value, HashMap arguments, Object marker) {
        return h.a.a.a.a.dialogBundle(map, key, value, arguments, marker);
    }

    /**
     * The destination is popped inclusively from popFrom's controller first and only then reached
     * from navigateFrom's, leaving one fresh copy on the stack.
     */
    public static void navigate(Fragment popFrom, Fragment navigateFrom, int destinationId, Bundle args, NavOptions options) {
        common.util.Outline.navigate(popFrom, navigateFrom, destinationId, args, options);
    }

    public static HashMap buildMap(Fragment fragment, int destinationId, boolean inclusive, String key, String value) {
        return common.util.Outline.popBackStackArgs(fragment, destinationId, inclusive, key, value);
    }

    /**
     * The delegate ignores the marker; expression only names the value in the null-check failure.
     */
    public static Bundle buildBundle(HashMap map, Object marker, String expression) {
        return common.util.Outline.toArgsBundle(map, marker, expression);
    }
}
