package com.shared.util.outline;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;

import java.util.HashMap;

/**
 * Outlined helper of the app (no cryptography despite the name); hands on to h.a.a.a.a and
 * common.util.AesDecryptor.
 */
public final class AesDecryptor {

    private AesDecryptor() {
    }

    public static String buildFailureMessage(Object call, String callName, Throwable t, String tName, String prefix) {
        return h.a.a.a.a.l(call, callName, t, tName, prefix);
    }

    public static boolean isSuccessful(Object call, String callName, Object response, String responseName) {
        return h.a.a.a.a.B(call, callName, response, responseName);
    }

    public static <K, V> HashMap<K, V> createMap(String message, Object[] args, K key1, V value1, K key2, V value2) {
        return h.a.a.a.a.s(message, args, key1, value1, key2, value2);
    }

    public static Bundle buildBundleWithSource(HashMap map, String key, Object value, HashMap arguments, Object marker) {
        return h.a.a.a.a.x(map, key, value, arguments, marker);
    }

    public static void navigate(Fragment popFrom, Fragment navigateFrom, int destinationId, Bundle args, NavOptions options) {
        common.util.AesDecryptor.navigate(popFrom, navigateFrom, destinationId, args, options);
    }

    public static HashMap buildMap(Fragment fragment, int destinationId, boolean inclusive, String key, String value) {
        return common.util.AesDecryptor.popBackStackArgs(fragment, destinationId, inclusive, key, value);
    }

    public static Bundle buildBundle(HashMap map, Object marker, String expression) {
        return common.util.AesDecryptor.toArgsBundle(map, marker, expression);
    }
}
