/*
 * Rebuilds the sub page's arguments from a navigation Bundle. It holds a single String under
 * "coverageContent" in the arguments map, which the getter, equals, hashCode and toString read.
 */
package app.insurance.coverage;

import android.os.Bundle;

import java.util.HashMap;

public class CoverageFragmentArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static CoverageFragmentArgs fromBundle(Bundle bundle) {
        CoverageFragmentArgs __result = new CoverageFragmentArgs();
        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(CoverageFragmentArgs.class.getClassLoader());
        // A missing key and a null value both throw IllegalArgumentException, so fromBundle never
        // returns an instance without a value.
        if (bundle.containsKey("coverageContent")) {
            String coverageContent;
            coverageContent = bundle.getString("coverageContent");
            if (coverageContent == null) {
                throw new IllegalArgumentException("Argument \"coverageContent\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("coverageContent", coverageContent);
        } else {
            throw new IllegalArgumentException("Required argument \"coverageContent\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getCoverageContent() {
        return (String) arguments.get("coverageContent");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CoverageFragmentArgs that = (CoverageFragmentArgs) object;
        // As in the directions class, an instance that has the key never equals one that lacks it.
        if (arguments.containsKey("coverageContent") != that.arguments.containsKey("coverageContent")) {
            return false;
        }
        if (getCoverageContent() != null ? !getCoverageContent().equals(that.getCoverageContent()) : that.getCoverageContent() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For a string whose hash is 7, the result is 31 + 7 = 38. An instance with no value
        // hashes to 31.
        result = 31 * result + (getCoverageContent() != null ? getCoverageContent().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NorneRoSubFragmentArgs{"
                + "coverageContent=" + getCoverageContent()
                + "}";
    }
}
