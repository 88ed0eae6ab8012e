/*
 * Holds the web screen's arguments, a single required Web_Url string, in a map. fromBundle reads
 * and validates them from the Bundle the screen receives, Builder builds them in code, and
 * toBundle writes them back. equals, hashCode and toString all use the same map.
 */
package app.claims.api;

import android.os.Bundle;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class WebFragmentArgs {

    public final HashMap values;

    /**
     * Leaves the map empty, so getWebUrl returns null and toBundle returns an empty Bundle.
     */
    public WebFragmentArgs() {
        values = new HashMap();
    }

    public static WebFragmentArgs fromBundle(Bundle bundle) {
        WebFragmentArgs args = new WebFragmentArgs();
        bundle.setClassLoader(WebFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null both throw IllegalArgumentException. Only a
        // non-null URL is stored.
        if (bundle.containsKey("Web_Url")) {
            String webUrl = bundle.getString("Web_Url");
            if (webUrl == null) {
                throw new IllegalArgumentException("Argument \"Web_Url\" is marked as non-null but was passed a null value.");
            }
            args.values.put("Web_Url", webUrl);
            return args;
        }
        throw new IllegalArgumentException("Required argument \"Web_Url\" is missing and does not have an android:defaultValue");
    }

    public String getWebUrl() {
        return (String) this.values.get("Web_Url");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("Web_Url")) {
            bundle.putString("Web_Url", (String) this.values.get("Web_Url"));
        }
        return bundle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || WebFragmentArgs.class != object.getClass()) {
            return false;
        }
        WebFragmentArgs that = (WebFragmentArgs) object;
        if (this.values.containsKey("Web_Url") != that.values.containsKey("Web_Url")) {
            return false;
        }
        return getWebUrl() == null ? that.getWebUrl() == null : getWebUrl().equals(that.getWebUrl());
    }

    @Override
    public int hashCode() {
        // A null URL hashes as 0, which gives 31; otherwise the result is 31 plus the string's
        // hash.
        return 31 + (getWebUrl() != null ? getWebUrl().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "WebFragmentArgs{WebUrl=" + getWebUrl() + "}";
    }

    /**
     * putAll copies the entries into a new map, so later changes to the given map, such as a
     * Builder's, do not reach this instance. The marker is not used.
     */
    public WebFragmentArgs(HashMap hashMap, DefaultConstructorMarker marker) {
        this.values = new HashMap();
        this.values.putAll(hashMap);
    }

    public static class Builder {
        public final HashMap values = new HashMap();

        public Builder(String webUrl) {
            // Rejects null here, which is the same rule fromBundle applies when reading.
            if (webUrl == null) {
                throw new IllegalArgumentException("Argument \"Web_Url\" is marked as non-null but was passed a null value.");
            }
            this.values.put("Web_Url", webUrl);
        }

        public WebFragmentArgs build() {
            return new WebFragmentArgs(this.values, null);
        }
    }
}
