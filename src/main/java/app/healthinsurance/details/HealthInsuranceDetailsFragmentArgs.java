/*
 * Reads and holds the one argument the details fragment receives: a required, non-null Content
 * under "coverageContent". fromBundle checks the Bundle and fills the map. It throws rather than
 * returning when the key is missing, when the key holds null, or when Content cannot be stored in
 * a Bundle. The getter, equals, hashCode and toString all read that map afterwards.
 */
package app.healthinsurance.details;

import android.os.Bundle;
import android.os.Parcelable;

import dk.dalveno.sundhed.model.Content;

import java.io.Serializable;
import java.util.HashMap;

public class HealthInsuranceDetailsFragmentArgs {
    /**
     * Maps argument names to values. "coverageContent" is the only key used.
     */
    public final HashMap arguments;

    public HealthInsuranceDetailsFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Example: a Bundle without "coverageContent" throws IllegalArgumentException, and so does one
     * that maps the key to null. Setting the class loader first lets the Bundle unpack a Content
     * class defined in the app.
     */
    public static HealthInsuranceDetailsFragmentArgs fromBundle(Bundle bundle) {
        HealthInsuranceDetailsFragmentArgs arg = new HealthInsuranceDetailsFragmentArgs();
        bundle.setClassLoader(HealthInsuranceDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("coverageContent")) {
            // The check is on the declared type. If Content is neither Parcelable nor
            // Serializable, any Bundle containing the key throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(Content.class) || Serializable.class.isAssignableFrom(Content.class)) {
                Content coverageContent = (Content) bundle.get("coverageContent");
                if (coverageContent != null) {
                    arg.arguments.put("coverageContent", coverageContent);
                } else {
                    throw new IllegalArgumentException("Argument \"coverageContent\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(Content.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"coverageContent\" is missing and does not have an android:defaultValue");
        }
        return arg;
    }

    public Content getCoverageContent() {
        return (Content) this.arguments.get("coverageContent");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || HealthInsuranceDetailsFragmentArgs.class != object.getClass()) {
            return false;
        }
        HealthInsuranceDetailsFragmentArgs that = (HealthInsuranceDetailsFragmentArgs) object;
        if (this.arguments.containsKey("coverageContent") != that.arguments.containsKey("coverageContent")) {
            return false;

        }
        if (getCoverageContent() != null) {
            if (!getCoverageContent().equals(that.getCoverageContent())) {
                return false;
            }
            return true;
        }

        if (that.getCoverageContent() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        int contentHash;

        if (getCoverageContent() != null) {
            contentHash = getCoverageContent().hashCode();
        } else {
            contentHash = 0;
        }
        result = 1 * 31;

        return result + contentHash;
    }

    @Override
    public String toString() {
        return "HealthInsuranceDetailsFragmentArgs{coverageContent=" + getCoverageContent() + "}";
    }

    /**
     * Copies the caller's entries into a new map, so later puts on the caller's map do not reach
     * this instance. Unlike fromBundle, this constructor makes no key or null checks.
     */
    public HealthInsuranceDetailsFragmentArgs(HashMap map) {
        this.arguments = new HashMap();
        this.arguments.putAll(map);
    }
}
