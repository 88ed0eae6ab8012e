/*
 * Navigation directions for the action from the NorneRo screen to the personal content screen,
 * carrying one Content under the key "coverageContent". ContentObserver builds one per emitted
 * Content and passes it to navigate, which reads getActionId and getArguments; the other methods
 * also read the argument from the map.
 */
package app.coverage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.sund.R;

import java.io.Serializable;
import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class ActionNorneRoToPersonalContent implements NavDirections {
    /**
     * Public, so the entry can change after construction; the readers below allow an absent key or
     * a null value.
     */
    public final HashMap arguments = new HashMap();

    public ActionNorneRoToPersonalContent(Content coverageContent, DefaultConstructorMarker marker) {
        // Rejecting null here means a newly built instance always holds a Content.
        if (coverageContent == null) {
            throw new IllegalArgumentException("Argument \"coverageContent\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("coverageContent", coverageContent);
        }

    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (this.arguments.containsKey("coverageContent")) {
            Content coverageContent = (Content) this.arguments.get("coverageContent");
            // The branch depends on the type Content, not on the value: a Parcelable Content goes
            // in with putParcelable, even when null; otherwise it must be Serializable or the call
            // throws.
            if (!Parcelable.class.isAssignableFrom(Content.class) && coverageContent != null) {
                if (Serializable.class.isAssignableFrom(Content.class)) {
                    result.putSerializable("coverageContent", (Serializable) Serializable.class.cast(coverageContent));
                } else {
                    throw new UnsupportedOperationException(Content.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                result.putParcelable("coverageContent", (Parcelable) Parcelable.class.cast(coverageContent));
            }
        }

        return result;
    }

    public Content getCoverageContent() {
        return (Content) this.arguments.get("coverageContent");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ActionNorneRoToPersonalContent.class == object.getClass()) {
            ActionNorneRoToPersonalContent that = (ActionNorneRoToPersonalContent) object;
            // The action id is fixed by the class check, so equality rests only on whether both
            // hold the key and on Content.equals.
            if (this.arguments.containsKey("coverageContent") != that.arguments.containsKey("coverageContent")) {
                return false;
            } else {
                return this.getCoverageContent() != null ? this.getCoverageContent().equals(that.getCoverageContent()) : that.getCoverageContent() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Example: a content hash of 2 gives 31 + 2 = 33, then 33 * 31 = 1023 plus the action id;
        // a null content counts as 0.
        int result = 31 + (this.getCoverageContent() != null ? this.getCoverageContent().hashCode() : 0);
        result = 31 * result + R.id.action_norneRoFragment_to_personalContentFragment;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("ActionNorneRoFragmentToPersonalContentFragment(actionId=");

        return stringBuilder.append(R.id.action_norneRoFragment_to_personalContentFragment).append("){coverageContent=").append(this.getCoverageContent()).append("}").toString();
    }

    @Override
    public int getActionId() {
        return R.id.action_norneRoFragment_to_personalContentFragment;
    }
}
