/*
 * Bundles the arguments for the navigation action from the hotline screen to the consent screen.
 * The constructor stores four values in one map, and getArguments copies them into a Bundle that
 * NavController reads. equals, hashCode and toString read the values through the getters, so two
 * instances built from equal values compare equal and hash alike.
 */
package app.ui.hotline;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.sund.R;

import java.io.Serializable;
import java.util.HashMap;

public class ActionHotlineToConsentArgs implements NavDirections {

    /**
     * Public and mutable, so keys added or removed after construction change getArguments, equals
     * and hashCode alike. The constructor always puts all four keys.
     */
    public final HashMap<String, Object> arguments = new HashMap<>();

    public ActionHotlineToConsentArgs(String consentOptions, String consentType, String source, Content content,
            HotlineNavPlaceholder placeholder) {
        arguments.put("consentOptions", consentOptions);
        // Only consentType is checked. consentOptions, source and content may be null and are then
        // stored as null, which still leaves their keys present.
        if (consentType == null) {
            throw new IllegalArgumentException("Argument \"consentType\" is marked as non-null but was passed a null value.");
        }
        arguments.put("consentType", consentType);
        arguments.put("source", source);
        arguments.put("content", content);
    }

    @Override
    public int getActionId() {
        // This is the same for every instance, so equals need not compare it, while hashCode still
        // mixes it in.
        return R.id.action_medicalHotlineFragment_to_consentFragment;
    }

    @Override
    public Bundle getArguments() {
        // A key is copied only if it is present; a key mapped to null is copied as a null entry,
        // not skipped.
        Bundle result = new Bundle();
        if (arguments.containsKey("consentOptions")) {
            result.putString("consentOptions", (String) arguments.get("consentOptions"));
        }
        if (arguments.containsKey("consentType")) {
            result.putString("consentType", (String) arguments.get("consentType"));
        }
        if (arguments.containsKey("source")) {
            result.putString("source", (String) arguments.get("source"));
        }
        if (arguments.containsKey("content")) {
            Content p = (Content) arguments.get("content");
            // Content.class never changes, so what Content implements picks the branch. A null
            // value always takes the Parcelable path because casting null succeeds: the null
            // content sent by ConsentObserver becomes putParcelable("content", null).
            if (Parcelable.class.isAssignableFrom(Content.class) || p == null) {
                result.putParcelable("content", Parcelable.class.cast(p));
            } else {
                // Reached only for a non-null value when Content is not Parcelable; the Bundle
                // then needs it to be Serializable.
                if (!Serializable.class.isAssignableFrom(Content.class)) {
                    throw new UnsupportedOperationException(
                            Content.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                result.putSerializable("content", Serializable.class.cast(p));
            }
        }
        return result;
    }

    @SuppressWarnings("ComplexMethod")
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ActionHotlineToConsentArgs that = (ActionHotlineToConsentArgs) other;
        // Presence is compared before value because get returns null both for a missing key and
        // for a key mapped to null, which would otherwise look equal.
        if (arguments.containsKey("consentOptions") != that.arguments.containsKey("consentOptions")) {
            return false;
        }
        if (getConsentOptions() != null ? !getConsentOptions().equals(that.getConsentOptions())
                : that.getConsentOptions() != null) {
            return false;
        }
        if (arguments.containsKey("consentType") != that.arguments.containsKey("consentType")) {
            return false;
        }
        if (getConsentType() != null ? !getConsentType().equals(that.getConsentType())
                : that.getConsentType() != null) {
            return false;
        }
        if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
            return false;
        }
        if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
            return false;
        }
        if (arguments.containsKey("content") != that.arguments.containsKey("content")) {
            return false;
        }
        if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds in each value with factor 31, with null counting as 0. With all
        // four values null the result is 31^5 = 28629151 plus the action id.
        int result = 1;
        result = 31 * result + (getConsentOptions() != null ? getConsentOptions().hashCode() : 0);
        result = 31 * result + (getConsentType() != null ? getConsentType().hashCode() : 0);
        result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
        result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionMedicalHotlineFragmentToConsentFragment(actionId=" + getActionId() + "){"
                + "consentOptions=" + getConsentOptions()
                + ", consentType=" + getConsentType()
                + ", source=" + getSource()
                + ", content=" + getContent()
                + "}";
    }

    /**
     * Get the consentOptions argument for this NavDirections.
     */
    public String getConsentOptions() {
        return (String) arguments.get("consentOptions");
    }

    /**
     * Get the consentType argument for this NavDirections.
     */
    public String getConsentType() {
        return (String) arguments.get("consentType");
    }

    /**
     * Get the source argument for this NavDirections.
     */
    public String getSource() {
        return (String) arguments.get("source");
    }

    /**
     * Get the content argument for this NavDirections.
     */
    public Content getContent() {
        return (Content) arguments.get("content");
    }
}
