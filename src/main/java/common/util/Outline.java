/*
 * Holds the sequences the other helpers share: the last step of a generated hashCode, back-stack
 * pops with or without a follow-up navigation, wrapping an argument map into the web fragment's
 * Bundle, and writing one boolean preference. No fields are kept; navigation acts on the
 * NavController found for the given fragment.
 */
package common.util;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import app.claims.api.WebFragmentArgs;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Outlined helper of the app. It holds the navigation, hash and
 * preference sequences; the Outline classes of the other packages, Helpers and ParamChecks
 * hand on to it or to h.a.a.a.a.
 */
public final class Outline {

    private Outline() {
    }

    public static String checkedConcat(Object call, String callName, Throwable t, String tName, String prefix) {
        return h.a.a.a.a.errorMessage(call, callName, t, tName, prefix);
    }

    public static boolean checkedIsSuccessful(Object call, String callName, Object response, String responseName) {
        return h.a.a.a.a.isSuccessful(call, callName, response, responseName);
    }

    public static boolean checkedBooleanValue(Object owner, String ownerName, Boolean value, String valueName) {
        return h.a.a.a.a.checkedBooleanValue(owner, ownerName, value, valueName);
    }

    public static StringBuilder newBuilder(String start) {
        return h.a.a.a.a.newBuilder(start);
    }

    /**
     * Last steps of a generated navigation-action hashCode: (partial + lastHash) * multiplier +
     * actionId.
     */
    public static int combineHash(int partial, int lastHash, int multiplier, int actionId) {
        // Plain int arithmetic that wraps silently on overflow, as hashCode allows; partial 1,
        // lastHash 10, multiplier 31 and actionId 5 give 11 * 31 + 5 = 346.
        return (partial + lastHash) * multiplier + actionId;
    }

    /**
     * Pops the destination (inclusive) from the first fragment's controller, then navigates to it
     * from the second's, so the stack holds one fresh copy of it.
     */
    public static void navigate(Fragment popFrom, Fragment navigateFrom, int destinationId, Bundle args, NavOptions options) {
        // Popping must come first: navigating before the pop would leave the new entry above a
        // stale one, or, on the same controller, pop the new entry right away.
        NavHostFragment.findNavController(popFrom).popBackStack(destinationId, true);
        NavHostFragment.findNavController(navigateFrom).navigate(destinationId, args, options);
    }

    /**
     * Pops the back stack down to the destination and returns a one-entry argument map.
     */
    public static HashMap popBackStackArgs(Fragment fragment, int destinationId, boolean inclusive, String key, String value) {
        // With inclusive false the destination itself stays on top; the map is built only after
        // the pop, and HashMap accepts a null key or value.
        NavHostFragment.findNavController(fragment).popBackStack(destinationId, inclusive);
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * The web fragment's arguments as a Bundle. The marker is not used.
     */
    public static Bundle toArgsBundle(HashMap map, Object marker, String expression) {
        Bundle bundle = new WebFragmentArgs(map, null).toBundle();
        // A null Bundle makes this check throw with expression as its message, instead of
        // returning null.
        Intrinsics.checkNotNullExpressionValue(bundle, expression);
        return bundle;
    }

    public static void putBoolean(Context context, String contextName, String preferences, int mode, String key, boolean value) {
        Intrinsics.checkNotNullParameter(context, contextName);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a failed write is not reported to the caller.
        context.getSharedPreferences(preferences, mode).edit().putBoolean(key, value).apply();
    }

    public static void putBooleanPref(Context context, String contextName, String preferences, int mode, String key, boolean value) {
        putBoolean(context, contextName, preferences, mode, key, value);
    }
}
