/*
 * Carries one string, biometricLoginOptions, in a map under that same key. fromBundle and the
 * Builder are the checked ways in: both reject a missing or null value with
 * IllegalArgumentException. toBundle writes the value back under the same key. equals and hashCode
 * look only at that one entry, so two instances holding the same string are interchangeable.
 */
package app.login.biometric.callbacks;

import android.os.Bundle;

import app.util.Helpers;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class BiometricLoginArgs {
    /**
     * The map is raw and the getter casts on read, so a non-String stored under the key fails with
     * ClassCastException only when it is read.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Copies every entry of map, including a null value, with no check. The marker is never read;
     * Builder.build passes null for it.
     */
    public BiometricLoginArgs(HashMap map, DefaultConstructorMarker marker) {
        this.arguments.putAll(map);
    }

    /**
     * Leaves the map empty, so getBiometricLoginOptions returns null until the key is put.
     */
    public BiometricLoginArgs() {
    }

    @SuppressWarnings("unchecked")
    public static BiometricLoginArgs fromBundle(Bundle bundle) {
        BiometricLoginArgs args = new BiometricLoginArgs();
        bundle.setClassLoader(BiometricLoginArgs.class.getClassLoader());
        // An absent key and a key mapped to null fail with different messages.
        if (bundle.containsKey("biometricLoginOptions")) {
            String options = bundle.getString("biometricLoginOptions");
            if (options == null) {
                throw new IllegalArgumentException("Argument \"biometricLoginOptions\" is marked as non-null but was passed a null value.");
            } else {
                args.arguments.put("biometricLoginOptions", options);
                return args;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"biometricLoginOptions\" is missing and does not have an android:defaultValue");
        }
    }

    public String getBiometricLoginOptions() {
        return (String)this.arguments.get("biometricLoginOptions");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // When the key is absent, for example on a default-constructed instance, an empty bundle
        // is returned rather than one with a null entry.
        if (this.arguments.containsKey("biometricLoginOptions")) {
            String options = (String)this.arguments.get("biometricLoginOptions");
            bundle.putString("biometricLoginOptions", options);
        }

        return bundle;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && BiometricLoginArgs.class == o.getClass()) {
            BiometricLoginArgs other = (BiometricLoginArgs)o;
            // Key presence is compared first. An empty instance therefore never equals one built
            // from a map holding the key mapped to null, even though both getters return null.
            if (this.arguments.containsKey("biometricLoginOptions") != other.arguments.containsKey("biometricLoginOptions")) {
                return false;
            } else if (this.getBiometricLoginOptions() != null) {
                return this.getBiometricLoginOptions().equals(other.getBiometricLoginOptions());
            } else {
                return other.getBiometricLoginOptions() == null;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int optionsHash;
        if (this.getBiometricLoginOptions() != null) {
            optionsHash = this.getBiometricLoginOptions().hashCode();
        } else {
            optionsHash = 0;
        }

        // Example: with no value the hash is 31 + 0 = 31; with a value it is 31 plus the string's
        // hash. Equal instances always get the same hash.
        return 31 + optionsHash;
    }

    public String toString() {
        StringBuilder builder = Helpers.newBuilder("BiometricLoginFragmentArgs{biometricLoginOptions=");
        builder.append(this.getBiometricLoginOptions());
        builder.append("}");
        return builder.toString();
    }

    public static class Builder {
        public final HashMap arguments = new HashMap();

        public Builder(String biometricLoginOptions) {
            if (biometricLoginOptions == null) {
                throw new IllegalArgumentException("Argument \"biometricLoginOptions\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("biometricLoginOptions", biometricLoginOptions);
        }

        public BiometricLoginArgs build() {
            // The builder's map is copied by the constructor, so calling build twice gives two
            // separate instances with the same entry.
            return new BiometricLoginArgs(this.arguments, null);
        }
    }
}
