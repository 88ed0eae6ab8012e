/*
 * Groups stateless static helpers: thin wrappers over Kotlin's lazy, a null-tolerant comparison,
 * sizing helpers for collections and hash tables, a generic addAll, and factories for two
 * navigation action types.
 */
package app.main;

import app.claims.api.ActionWebFragmentToDialogFragment;

import app.consent.ActionConsentFragmentToWebFragment;

import java.util.Collection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Outlined helper of the app: Kotlin standard-library calls (lazy, compareValues, collection
 * sizes) and the navigation directions the observers build.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * A synchronized lazy value (kotlin's lazy).
     */
    public static Lazy lazy(Function0<?> initializer) {
        return LazyKt.lazy(initializer);
    }

    /**
     * Null-safe compareTo: null sorts first, two nulls are equal.
     */
    public static int compareValues(Comparable a, Comparable b) {
        // The identity check comes first and also covers both arguments being null.
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        // Example: a List of 4 gives 4, while a plain Iterable gives defaultSize, since its size
        // is unknown without iterating.
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    /**
     * Initial capacity of a hash set or map meant to hold the given number of entries.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) {
            // Examples: 0 gives 1, and 2 gives 3.
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            // Adding a third keeps the entries under a 0.75 load factor: 6 gives 8, and 6 / 8 is
            // 0.75.
            return expectedSize + expectedSize / 3;
        }
        return Integer.MAX_VALUE;
    }

    public static boolean addAll(Collection collection, Iterable elements) {
        if (elements instanceof Collection) {
            // A Collection goes through its own addAll in one call.
            return collection.addAll((Collection) elements);
        }
        boolean changed = false;
        for (Object element : elements) {
            // changed becomes true if any add altered the collection; adding only duplicates into
            // a set returns false.
            if (collection.add(element)) {
                changed = true;
            }
        }
        return changed;
    }

    public static ActionWebFragmentToDialogFragment dialogAction(String dialogOptions, String invalidCpr, String source) {
        // The fourth constructor argument is always null from here.
        return new ActionWebFragmentToDialogFragment(dialogOptions, invalidCpr, source, null);
    }

    public static ActionConsentFragmentToWebFragment createDirections(String webUrl) {
        return new ActionConsentFragmentToWebFragment(webUrl);
    }

    /**
     * Builds the same action as createDirections does for the same URL.
     */
    public static ActionConsentFragmentToWebFragment getLink(String webUrl) {
        return new ActionConsentFragmentToWebFragment(webUrl);
    }
}
