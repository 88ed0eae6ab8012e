/*
 * Holds the profile screen's navigation arguments in a map keyed by "source". fromBundle reads and
 * checks an incoming Bundle, toBundle writes one back, and equals, hashCode and toString go
 * through getSource, so two holders compare by that value.
 */
package app.message.callback;

import android.os.Bundle;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ProfileFragmentArgs {
    public final HashMap arguments;

    public ProfileFragmentArgs(HashMap hashMap) {
        // Entries are copied into this object's own map, so later changes to the caller's map do
        // not reach it.
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Same as the one-argument constructor; the marker is ignored.
     */
    public ProfileFragmentArgs(HashMap hashMap, DefaultConstructorMarker marker) {
        this(hashMap);
    }

    public static ProfileFragmentArgs fromBundle(Bundle bundle) {
        ProfileFragmentArgs profileFragmentArgs = new ProfileFragmentArgs();
        // Setting the class loader before any read lets the Bundle unparcel with this app's
        // classes.
        bundle.setClassLoader(ProfileFragmentArgs.class.getClassLoader());
        // A missing key and a null value both throw IllegalArgumentException, so a returned
        // instance always holds a non-null source.
        if (bundle.containsKey("source")) {
            String string = bundle.getString("source");
            if (string != null) {
                profileFragmentArgs.arguments.put("source", string);
                return profileFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }

    public String getSource() {
        return (String) this.arguments.get("source");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // An absent key writes nothing rather than a null entry.
        if (this.arguments.containsKey("source")) {
            bundle.putString("source", (String) this.arguments.get("source"));
        }
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProfileFragmentArgs profileFragmentArgs = (ProfileFragmentArgs) obj;
        // Key presence counts too: a map holding "source" mapped to null is not equal to an empty
        // one, though both hash to 31.
        if (this.arguments.containsKey("source") == profileFragmentArgs.arguments.containsKey("source")) {
            return getSource() == null ? profileFragmentArgs.getSource() == null : getSource().equals(profileFragmentArgs.getSource());
        }
        return false;
    }

    public int hashCode() {
        // Example: no source gives 31; source "home" gives 31 plus "home".hashCode().
        return 31 + (getSource() != null ? getSource().hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = h.a.a.a.a.newBuilder("ProfileFragmentArgs{source=");
        builder.append(getSource());
        builder.append("}");
        return builder.toString();
    }

    public ProfileFragmentArgs() {
        this.arguments = new HashMap();
    }
}
