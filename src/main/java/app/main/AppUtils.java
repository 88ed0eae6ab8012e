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
     * A synchronized lazy value (kotlin's lazy) under the i.b_2 type, so it fits both i.b_2 and
     * kotlin.Lazy fields. Takes i.n.b.a initializers as well, since they extend Function0.
     */
    public static i.b_2 lazy(Function0<?> initializer) {
        return new LazyValue(LazyKt.lazy(initializer));
    }

    /**
     * Null-safe compareTo: null sorts first, two nulls are equal.
     */
    public static int compareValues(Comparable a, Comparable b) {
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
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    /**
     * Initial capacity of a hash set or map meant to hold the given number of entries.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return expectedSize + expectedSize / 3;
        }
        return Integer.MAX_VALUE;
    }

    public static boolean addAll(Collection collection, Iterable elements) {
        if (elements instanceof Collection) {
            return collection.addAll((Collection) elements);
        }
        boolean changed = false;
        for (Object element : elements) {
            if (collection.add(element)) {
                changed = true;
            }
        }
        return changed;
    }

    public static ActionWebFragmentToDialogFragment dialogAction(String dialogOptions, String invalidCpr, String source) {
        return new ActionWebFragmentToDialogFragment(dialogOptions, invalidCpr, source, null);
    }

    public static ActionConsentFragmentToWebFragment createDirections(String webUrl) {
        return new ActionConsentFragmentToWebFragment(webUrl);
    }

    public static ActionConsentFragmentToWebFragment getLink(String webUrl) {
        return new ActionConsentFragmentToWebFragment(webUrl);
    }

    private static final class LazyValue implements i.b_2 {
        private final Lazy lazy;

        LazyValue(Lazy lazy) {
            this.lazy = lazy;
        }

        @Override
        public Object getValue() {
            return this.lazy.getValue();
        }

        @Override
        public boolean isInitialized() {
            return this.lazy.isInitialized();
        }

        @Override
        public String toString() {
            return this.lazy.toString();
        }
    }
}
