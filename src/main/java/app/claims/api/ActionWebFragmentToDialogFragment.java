/*
 * Carries the navigation action from the web screen to the dialog screen, together with three
 * string arguments kept in one map. The constructor fills the map. getArguments copies it into the
 * Bundle that the navigation library passes to the destination, and the three getters read it
 * back. equals, hashCode and toString all work from the same map and from the fixed action id that
 * getActionId returns.
 */
package app.claims.api;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import common.util.Outline;

import dk.dalveno.sundhed.sund.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ActionWebFragmentToDialogFragment implements NavDirections {
    /**
     * Keyed by argument name. For instances made by the constructor all three keys are present,
     * though invalidCpr and source may map to null.
     */
    public final HashMap arguments;

    public ActionWebFragmentToDialogFragment(String dialogOptions, String invalidCpr, String source, DefaultConstructorMarker marker) {
        this.arguments = new HashMap();
        // A null dialogOptions throws before anything is stored. The other two values are stored
        // as given, null included, and the marker argument is not used.
        if (dialogOptions != null) {
            this.arguments.put("dialogOptions", dialogOptions);
            this.arguments.put("invalidCpr", invalidCpr);
            this.arguments.put("source", source);
            return;
        }
        throw new IllegalArgumentException("Argument \"dialogOptions\" is marked as non-null but was passed a null value.");
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each key is copied only when present. Since the constructor puts all three, the Bundle
        // gets three entries, some of which may be null strings.
        if (this.arguments.containsKey("dialogOptions")) {
            bundle.putString("dialogOptions", (String) this.arguments.get("dialogOptions"));
        }
        if (this.arguments.containsKey("invalidCpr")) {
            bundle.putString("invalidCpr", (String) this.arguments.get("invalidCpr"));
        }
        if (this.arguments.containsKey("source")) {
            bundle.putString("source", (String) this.arguments.get("source"));
        }
        return bundle;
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

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionWebFragmentToDialogFragment.class != object.getClass()) {
            return false;
        }
        ActionWebFragmentToDialogFragment that = (ActionWebFragmentToDialogFragment) object;
        // Key presence is compared before the value, so a missing key and a key mapped to null
        // count as different.
        if (this.arguments.containsKey("dialogOptions") != that.arguments.containsKey("dialogOptions")) {
            return false;
        }
        if (getDialogOptions() == null ? that.getDialogOptions() != null : !getDialogOptions().equals(that.getDialogOptions())) {
            return false;
        }
        if (this.arguments.containsKey("invalidCpr") != that.arguments.containsKey("invalidCpr")) {
            return false;
        }
        if (getInvalidCpr() == null ? that.getInvalidCpr() != null : !getInvalidCpr().equals(that.getInvalidCpr())) {
            return false;
        }
        if (this.arguments.containsKey("source") != that.arguments.containsKey("source")) {
            return false;
        }
        return getSource() == null ? that.getSource() == null : getSource().equals(that.getSource());
    }

    @Override
    public int hashCode() {
        // Null values hash as 0. With all three values null, the first argument is ((0 + 31) * 31
        // + 0) * 31 = 29791, and the source hash, 31 and the action id are passed along with it to
        // combineHash.
        return Outline.combineHash(((((getDialogOptions() != null ? getDialogOptions().hashCode() : 0) + 31) * 31) + (getInvalidCpr() != null ? getInvalidCpr().hashCode() : 0)) * 31, getSource() != null ? getSource().hashCode() : 0, 31, R.id.action_webFragment_to_dialogFragment);
    }

    @Override
    public String toString() {
        StringBuilder n = Outline.newBuilder("ActionWebFragmentToDialogFragment(actionId=");
        n.append(R.id.action_webFragment_to_dialogFragment);
        n.append("){dialogOptions=");
        n.append(getDialogOptions());
        n.append(", invalidCpr=");
        n.append(getInvalidCpr());
        n.append(", source=");
        n.append(getSource());
        n.append("}");
        return n.toString();
    }

    @Override
    public int getActionId() {
        return R.id.action_webFragment_to_dialogFragment;
    }
}
