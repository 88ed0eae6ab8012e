/*
 * Describes the navigation action from the coverage sub page to its details page, carrying one
 * Content value under the key "coverageContent". ContentNavigationObserver builds it from the
 * Content just emitted and passes it to the NavController. The NavController reads getActionId for
 * the target and getArguments for the Bundle. The value lives in the shared arguments map, which
 * the getter, equals, hashCode and toString read.
 */
package app.insurance.coverage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.sund.R;

import java.io.Serializable;
import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class ActionToCoverageDetailsDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionToCoverageDetailsDirections(Content coverageContent, DefaultConstructorMarker marker) {
        // Content is required, so any instance built through this constructor starts with a
        // non-null value in the map.
        if (coverageContent == null) {
            throw new IllegalArgumentException("Argument \"coverageContent\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("coverageContent", coverageContent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("coverageContent")) {
            Content coverageContent = (Content) arguments.get("coverageContent");
            // The branch depends on Content's class, not on the value. A Parcelable Content, or a
            // null value, goes in with putParcelable. A Serializable Content goes in with
            // putSerializable. Any other class throws.
            if (Parcelable.class.isAssignableFrom(Content.class) || coverageContent == null) {
                __result.putParcelable("coverageContent", (Parcelable) Parcelable.class.cast(coverageContent));
            } else if (Serializable.class.isAssignableFrom(Content.class)) {
                __result.putSerializable("coverageContent", (Serializable) Serializable.class.cast(coverageContent));
            } else {
                throw new UnsupportedOperationException(Content.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public Content getCoverageContent() {
        return (Content) arguments.get("coverageContent");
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
        ActionToCoverageDetailsDirections that = (ActionToCoverageDetailsDirections) object;
        // Two instances differ if only one of them has the key, even before their values are
        // compared.
        if (arguments.containsKey("coverageContent") != that.arguments.containsKey("coverageContent")) {
            return false;
        }
        // Only the Content is compared; the action id is the same constant for every instance.
        if (getCoverageContent() != null ? !getCoverageContent().equals(that.getCoverageContent()) : that.getCoverageContent() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a content hash of 5, this step gives 31 * 1 + 5 = 36, and the next line gives 36 *
        // 31 + action id = 1116 + action id.
        result = 31 * result + (getCoverageContent() != null ? getCoverageContent().hashCode() : 0);
        result = 31 * result + R.id.action_norneRoFragment_to_norneRoDetailsFragment;
        return result;
    }

    @Override
    public String toString() {
        return "ActionNorneRoFragmentToNorneRoDetailsFragment(actionId=" + R.id.action_norneRoFragment_to_norneRoDetailsFragment + "){"
                + "coverageContent=" + getCoverageContent()
                + "}";
    }

    @Override
    public int getActionId() {
        return R.id.action_norneRoFragment_to_norneRoDetailsFragment;
    }
}
