/*
 * Holds the dialog destination's three string arguments (dialogOptions, invalidCpr and source) in
 * a map and converts them to and from an Android Bundle. fromBundle demands all three keys and a
 * non-null dialogOptions. The Builder always puts all three keys, so Builder-made arguments
 * survive a toBundle then fromBundle round trip. Key presence counts as well as value: equals
 * treats a missing key differently from a key mapped to null, while hashCode gives both the same
 * hash.
 */
package app.ui.dialog;

import android.os.Bundle;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class DialogArgs {
    /**
     * This is a raw map from argument name to String value. A key may map to null, and toBundle
     * and equals keep that case apart from a missing key.
     */
    public final HashMap arguments;

    public DialogArgs() {
        this.arguments = new HashMap();
    }

    /**
     * The constructor copies the given map with putAll, so later changes to the caller's map do
     * not reach this object. A null map throws NullPointerException.
     */
    public DialogArgs(HashMap argumentsMap) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.putAll(argumentsMap);
    }

    /**
     * Same as the one-argument constructor; the marker is ignored.
     */
    public DialogArgs(HashMap argumentsMap, DefaultConstructorMarker marker) {
        this(argumentsMap);
    }

    /**
     * Checks run in the order dialogOptions, invalidCpr, source, and the first missing key aborts
     * with IllegalArgumentException. invalidCpr and source may hold null; dialogOptions may not.
     */
    public static DialogArgs fromBundle(Bundle bundle) {
        DialogArgs __result = new DialogArgs();
        bundle.setClassLoader(DialogArgs.class.getClassLoader());
        if (bundle.containsKey("dialogOptions")) {
            String dialogOptions = bundle.getString("dialogOptions");
            if (dialogOptions != null) {
                __result.arguments.put("dialogOptions", dialogOptions);
                if (bundle.containsKey("invalidCpr")) {
                    __result.arguments.put("invalidCpr", bundle.getString("invalidCpr"));
                    if (bundle.containsKey("source")) {
                        __result.arguments.put("source", bundle.getString("source"));
                        return __result;
                    }
                    throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Required argument \"invalidCpr\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"dialogOptions\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"dialogOptions\" is missing and does not have an android:defaultValue");
    }

    public String getDialogOptions() {
        return (String) this.arguments.get("dialogOptions");
    }

    public String getInvalidCpr() {
        return (String) this.arguments.get("invalidCpr");
    }

    public String getSource() {
        return (String) this.arguments.get("source");
    }

    /**
     * Only keys present in the map are written. An object from the no-argument constructor
     * therefore yields an empty Bundle, which fromBundle would reject.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("dialogOptions")) {
            __result.putString("dialogOptions", (String) this.arguments.get("dialogOptions"));
        }
        if (this.arguments.containsKey("invalidCpr")) {
            __result.putString("invalidCpr", (String) this.arguments.get("invalidCpr"));
        }
        if (this.arguments.containsKey("source")) {
            __result.putString("source", (String) this.arguments.get("source"));
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        // Two instances are equal only when each key is present in both or absent in both and the
        // values match, with null matching null.
        if (this == object) {
            return true;
        }
        if (object == null || DialogArgs.class != object.getClass()) {
            return false;
        }
        DialogArgs that = (DialogArgs) object;
        if (this.arguments.containsKey("dialogOptions") != that.arguments.containsKey("dialogOptions")) {
            return false;
        }
        if (getDialogOptions() != null) {
            if (!getDialogOptions().equals(that.getDialogOptions())) {
                return false;
            }
        } else if (that.getDialogOptions() != null) {
            return false;
        }
        if (this.arguments.containsKey("invalidCpr") != that.arguments.containsKey("invalidCpr")) {
            return false;
        }
        if (getInvalidCpr() != null) {
            if (!getInvalidCpr().equals(that.getInvalidCpr())) {
                return false;
            }
        } else if (that.getInvalidCpr() != null) {
            return false;
        }
        if (this.arguments.containsKey("source") != that.arguments.containsKey("source")) {
            return false;
        }
        if (getSource() != null) {
            if (!getSource().equals(that.getSource())) {
                return false;
            }
            return true;
        } else if (that.getSource() != null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Null values hash as 0. With all three null, the result is ((0 + 31) * 31 + 0) * 31 + 0 =
        // 29791. Large string hashes wrap around in int arithmetic.
        int i = 0;
        int hashCode = getDialogOptions() != null ? getDialogOptions().hashCode() : 0;
        int hashCode2 = getInvalidCpr() != null ? getInvalidCpr().hashCode() : 0;
        if (getSource() != null) {
            i = getSource().hashCode();
        }
        return ((((hashCode + 31) * 31) + hashCode2) * 31) + i;
    }

    @Override
    public String toString() {
        // A missing key and a key holding null both print as null here.
        return "DialogFragmentArgs{dialogOptions=" + getDialogOptions() + ", invalidCpr=" + getInvalidCpr() + ", source=" + getSource() + "}";
    }

    /**
     * The constructor fills all three keys, so build() returns arguments that fromBundle accepts
     * after toBundle.
     */
    public static class Builder {
        public final HashMap arguments = new HashMap();

        public Builder(String dialogOptions, String invalidCpr, String source) {
            // Only dialogOptions is rejected when null. invalidCpr and source are stored even when
            // null, so their keys always exist.
            if (dialogOptions == null) {
                throw new IllegalArgumentException("Argument \"dialogOptions\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("dialogOptions", dialogOptions);
            this.arguments.put("invalidCpr", invalidCpr);
            this.arguments.put("source", source);
        }

        public DialogArgs build() {
            // The builder's map goes through the copying constructor, so later edits to the
            // builder do not change an object already built.
            return new DialogArgs(this.arguments);
        }
    }
}
