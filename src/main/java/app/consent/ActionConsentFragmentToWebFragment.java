/*
 * Describes one navigation action, toward a web destination, carrying a single required Web_Url
 * string. The constructor rejects a null URL and stores it in the arguments map. getArguments
 * copies it into the Bundle the navigation controller reads, under the same key. getActionId
 * returns a fixed resource id, and equals, hashCode and toString read the URL back out of the map.
 */
package app.consent;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import dk.dalveno.sundhed.sund.R;

import java.util.HashMap;

public class ActionConsentFragmentToWebFragment implements NavDirections {
    /**
     * Keyed by argument name; public and mutable, so the getters cast whatever value sits under
     * Web_Url.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionConsentFragmentToWebFragment(@NonNull String webUrl) {
        if (webUrl == null) {
            throw new IllegalArgumentException("Argument \"Web_Url\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("Web_Url", webUrl);
    }

    @Override // androidx.navigation.NavDirections
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Only keys present in the map reach the Bundle; the constructor puts Web_Url there.
        if (this.arguments.containsKey("Web_Url")) {
            String webUrl = (String) this.arguments.get("Web_Url");
            __result.putString("Web_Url", webUrl);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWebUrl() {
        return (String) this.arguments.get("Web_Url");
    }

    @SuppressWarnings("unchecked")
    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionConsentFragmentToWebFragment that = (ActionConsentFragmentToWebFragment) object;
        // A map holding Web_Url with a null value is unequal to one lacking the key, though both
        // getters return null.
        if (this.arguments.containsKey("Web_Url") != that.arguments.containsKey("Web_Url")) {
            return false;
        }
        if (getWebUrl() != null) {
            if (!getWebUrl().equals(that.getWebUrl())) {
                return false;
            }
            return true;
        } else if (that.getWebUrl() != null) {
            return false;
        } else {
            return true;
        }
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Example: with a null URL the result is (31 + 0) * 31 + actionId, that is 961 plus the
        // action id.
        return (((1 * 31) + (getWebUrl() != null ? getWebUrl().hashCode() : 0)) * 31) + getActionId();
    }

    @Override // java.lang.Object
    public String toString() {
        return "ActionConsentFragmentToWebFragment(actionId=" + getActionId() + "){WebUrl=" + getWebUrl() + "}";
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_consentFragment_to_webFragment;
    }
}
