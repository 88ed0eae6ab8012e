/*
 * Holds the four arguments of the navigation action from the consent revoke screen to the consent
 * screen, and turns them into a Bundle for the navigation library. The constructor fills the
 * shared arguments map. getArguments, the getters, equals, hashCode and toString all read that
 * map, so any change made to it after construction shows up in each of them. The action id is a
 * fixed value from the generated R class, and getActionId, hashCode and toString all use the same
 * one.
 */
package dk.dalveno.sundhed.ui.consent.revoke.support;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.sund.R;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ActionConsentRevokeFragmentToConsentFragment implements NavDirections {
    /**
     * Keyed by argument name. The map is raw and public, so each read casts the value back, and a
     * value of the wrong type fails only at that cast.
     */
    public final HashMap arguments = new HashMap();

    /**
     * consentType is the only argument checked for null, and the marker is never kept.
     */
    public ActionConsentRevokeFragmentToConsentFragment(String consentOptions, String consentType, String source, Content content, DefaultConstructorMarker marker) {
        this.arguments.put("consentOptions", consentOptions);
        if (consentType != null) {
            this.arguments.put("consentType", consentType);
            // source and content are stored even when null. Their keys therefore always exist, and
            // getArguments() writes them as null entries.
            this.arguments.put("source", source);
            this.arguments.put("content", content);
            return;
        }
        throw new IllegalArgumentException("Argument \"consentType\" is marked as non-null but was passed a null value.");
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each key is copied only when the map holds it, so a key removed from the public map is
        // left out of the Bundle rather than written as null.
        if (this.arguments.containsKey("consentOptions")) {
            bundle.putString("consentOptions", (String) this.arguments.get("consentOptions"));
        }
        if (this.arguments.containsKey("consentType")) {
            bundle.putString("consentType", (String) this.arguments.get("consentType"));
        }
        if (this.arguments.containsKey("source")) {
            bundle.putString("source", (String) this.arguments.get("source"));
        }
        if (this.arguments.containsKey("content")) {
            Content content = (Content) this.arguments.get("content");
            // Because of the null check, a null content goes in as a null Parcelable whatever
            // Content implements. A non-null value is stored as a Parcelable if Content implements
            // that interface, and otherwise as a Serializable.
            if (Parcelable.class.isAssignableFrom(Content.class) || content == null) {
                bundle.putParcelable("content", (Parcelable) Parcelable.class.cast(content));
            } else if (Serializable.class.isAssignableFrom(Content.class)) {
                bundle.putSerializable("content", (Serializable) Serializable.class.cast(content));
            } else {
                // Reached only for non-null content whose type is neither Parcelable nor
                // Serializable, so the failure comes when getArguments is called, not when the
                // action is built.
                throw new UnsupportedOperationException(Content.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public String getConsentOptions() {
        return (String) this.arguments.get("consentOptions");
    }

    public String getConsentType() {
        return (String) this.arguments.get("consentType");
    }

    public Content getContent() {
        return (Content) this.arguments.get("content");
    }

    public String getSource() {
        return (String) this.arguments.get("source");
    }

    @Override
    public int hashCode() {
        // Folds the values in order, with null counting as 0. With consentOptions, consentType and
        // source all null, result is ((31*31)*31)*31 = 923521, and a null content then returns
        // 923521*31 = 28629151 plus the action id. Overflow wraps as usual for int.
        int result = ((((((getConsentOptions() != null ? getConsentOptions().hashCode() : 0) + 31) * 31) + (getConsentType() != null ? getConsentType().hashCode() : 0)) * 31) + (getSource() != null ? getSource().hashCode() : 0)) * 31;
        return (result + (getContent() != null ? getContent().hashCode() : 0)) * 31 + R.id.action_consentRevokeFragment_to_consentFragment;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ActionConsentRevokeFragmentToConsentFragment(actionId=");
        builder.append(R.id.action_consentRevokeFragment_to_consentFragment);
        builder.append("){consentOptions=");
        builder.append(getConsentOptions());
        builder.append(", consentType=");
        builder.append(getConsentType());
        builder.append(", source=");
        builder.append(getSource());
        builder.append(", content=");
        builder.append(getContent());
        builder.append("}");
        return builder.toString();
    }

    @Override
    public int getActionId() {
        return R.id.action_consentRevokeFragment_to_consentFragment;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionConsentRevokeFragmentToConsentFragment.class != obj.getClass()) {
            return false;
        }
        ActionConsentRevokeFragmentToConsentFragment other = (ActionConsentRevokeFragmentToConsentFragment) obj;
        // For each argument, key presence is compared first and then the value. Key presence can
        // differ only if a map was changed after construction. The action id is not compared,
        // because every instance of this class has the same one.
        if (this.arguments.containsKey("consentOptions") != other.arguments.containsKey("consentOptions")) {
            return false;
        }
        if (getConsentOptions() == null ? other.getConsentOptions() != null : !getConsentOptions().equals(other.getConsentOptions())) {
            return false;
        }
        if (this.arguments.containsKey("consentType") != other.arguments.containsKey("consentType")) {
            return false;
        }
        if (getConsentType() == null ? other.getConsentType() != null : !getConsentType().equals(other.getConsentType())) {
            return false;
        }
        if (this.arguments.containsKey("source") != other.arguments.containsKey("source")) {
            return false;
        }
        if (getSource() == null ? other.getSource() != null : !getSource().equals(other.getSource())) {
            return false;
        }
        if (this.arguments.containsKey("content") != other.arguments.containsKey("content")) {
            return false;
        }
        // The last check sets z instead of returning, so the result is true only when all four
        // arguments match.
        if (getContent() == null ? other.getContent() != null : !getContent().equals(other.getContent())) {
            z = false;
        }
        return z;
    }
}
