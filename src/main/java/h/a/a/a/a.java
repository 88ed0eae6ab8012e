/*
 * Static helpers that each run Kotlin's null checks on callback arguments, passing the parameter
 * name to put in the exception, and then do one small step. That step is one of: unboxing a
 * Boolean, reading a Retrofit response's success, building an error string or type message,
 * creating a two-entry map, or turning dialog arguments into a Bundle. None of them keeps state.
 */
package h.a.a.a;

import android.os.Bundle;

import app.ui.dialog.DialogArgs;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Outlined helper of the app: short code sequences the compiler moved out of callbacks, observers
 * and navigation argument classes. The other outline classes (Outline, Helpers, ParamChecks)
 * hand on to these.
 */
public final class a {

    private a() {
    }

    /**
     * Checks the observer's owner and the observed value, then unboxes the value.
     */
    public static boolean checkedBooleanValue(Object owner, String ownerName, Boolean value, String valueName) {
        // Throws if owner is null, and the next line throws if value is null, so the unboxing
        // below never meets null.
        Intrinsics.checkNotNullParameter(owner, ownerName);
        Intrinsics.checkNotNullExpressionValue(value, valueName);
        return value.booleanValue();
    }

    /**
     * Checks both callback arguments and tells whether the response is successful.
     */
    public static boolean isSuccessful(Object call, String callName, Object response, String responseName) {
        Intrinsics.checkNotNullParameter(call, callName);
        Intrinsics.checkNotNullParameter(response, responseName);
        // The cast throws ClassCastException unless response is a retrofit2.Response; isSuccessful
        // is true for HTTP codes 200 to 299.
        return ((retrofit2.Response<?>) response).isSuccessful();
    }

    /**
     * Checks both failure arguments and returns the prefix followed by the throwable.
     */
    public static String errorMessage(Object call, String callName, Throwable t, String tName, String prefix) {
        Intrinsics.checkNotNullParameter(call, callName);
        Intrinsics.checkNotNullParameter(t, tName);
        // Concatenation uses Throwable.toString, so prefix 'failed: ' with an IOException whose
        // message is 'timeout' gives 'failed: java.io.IOException: timeout'.
        return prefix + t;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Message of the navigation argument classes for a type that cannot go into a Bundle.
     */
    public static String classNameMessage(Class<?> type, StringBuilder builder, String suffix) {
        // The builder is changed in place: one holding 'X', with type java.util.Date and suffix '
        // end', gives 'Xjava.util.Date end'.
        builder.append(type.getName());
        builder.append(suffix);
        return builder.toString();
    }

    public static <K, V> HashMap<K, V> mapOf(K key1, V value1, K key2, V value2) {
        HashMap<K, V> map = new HashMap<>();
        // With equal keys the second put replaces the first, so the map holds one entry.
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /**
     * Logs the message, then builds the two-entry map as mapOf does.
     */
    public static <K, V> HashMap<K, V> logAndMapOf(String message, Object[] args, K key1, V value1, K key2, V value2) {
        // args are passed to Timber as the format arguments for message.
        Timber.d(message, args);
        return mapOf(key1, value1, key2, value2);
    }

    /**
     * Puts the last entry into the dialog arguments and returns them as the dialog's Bundle. The
     * marker is not used.
     */
    public static Bundle dialogBundle(HashMap map, String key, Object value, HashMap arguments, Object marker) {
        // The put runs before DialogArgs is built, so when map and arguments are the same map the
        // new entry is part of the Bundle.
        map.put(key, value);
        return new DialogArgs(arguments).toBundle();
    }
}
