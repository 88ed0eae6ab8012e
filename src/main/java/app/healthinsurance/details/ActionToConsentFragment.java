/*
 * Packs the arguments for navigating from the insurance details screen to the consent screen and
 * gives them to the Navigation component as an action id plus a Bundle. The constructor stores
 * four values in one map under fixed keys and rejects a null consent type. getArguments copies the
 * stored keys into a Bundle, and the getters read the same map back. equals, hashCode and toString
 * all work through the getters, so two instances compare by their stored values and key presence.
 * ConsentNavigationObserver builds one instance for each navigation and passes it to
 * NavController.navigate.
 */
package app.healthinsurance.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.sund.R;

import java.io.Serializable;
import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A NavDirections value: the NavController reads getActionId to pick the graph action and
 * getArguments to build the destination's argument Bundle.
 */
public class ActionToConsentFragment implements NavDirections {
    /**
     * The constructor, getArguments, the getters and equals all use the same key strings:
     * "consentOptions", "consentType", "source" and "content". Renaming one key means changing
     * every use.
     */
    public final HashMap arguments;

    /**
     * Only consentType is checked for null, so consentOptions, source and content may be stored as
     * null values. The marker parameter is never read. Every instance that is returned holds all
     * four keys.
     */
    public ActionToConsentFragment(String consentOptions, String consentType, String source, Content content, DefaultConstructorMarker marker) {
        this.arguments = new HashMap();
        this.arguments.put("consentOptions", consentOptions);
        // The check comes after consentOptions is already in the map, but a null consentType
        // throws before the constructor returns, so the partly filled map is never seen.
        if (consentType != null) {
            this.arguments.put("consentType", consentType);
            this.arguments.put("source", source);
            this.arguments.put("content", content);
            return;
        }
        throw new IllegalArgumentException("Argument \"consentType\" is marked as non-null but was passed a null value.");
    }

    @Override
    public int getActionId() {
        // The same id also feeds hashCode and toString, so it is part of this object's identity.
        return R.id.action_healthInsuranceDetailsFragment_to_consentFragment;
    }

    @Override
    public Bundle getArguments() {
        Content content;
        Bundle __outBundle = new Bundle();
        // For an instance built by the constructor, every containsKey check passes. A null String
        // value is still written to the Bundle as a null entry under its key.
        if (this.arguments.containsKey("consentOptions")) {
            __outBundle.putString("consentOptions", (String) this.arguments.get("consentOptions"));
        }
        if (this.arguments.containsKey("consentType")) {
            __outBundle.putString("consentType", (String) this.arguments.get("consentType"));
        }
        if (this.arguments.containsKey("source")) {
            __outBundle.putString("source", (String) this.arguments.get("source"));
        }
        if (this.arguments.containsKey("content")) {
            content = (Content) this.arguments.get("content");
            // The branch is chosen from the declared type Content, not from the runtime object. A
            // null content always takes the Parcelable branch, because Class.cast accepts null for
            // any type. A Serializable-only Content uses putSerializable. If Content implements
            // neither interface, any Bundle request throws, even for null content.
            if (Parcelable.class.isAssignableFrom(Content.class) || content == null) {
                __outBundle.putParcelable("content", (Parcelable) Parcelable.class.cast(content));
            } else if (Serializable.class.isAssignableFrom(Content.class)) {
                __outBundle.putSerializable("content", (Serializable) Serializable.class.cast(content));
            } else {
                throw new UnsupportedOperationException(Content.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outBundle;
    }

    /**
     * Each getter reads the map directly and returns null both for a missing key and for a stored
     * null. This is why equals checks key presence separately from the values.
     */
    public String getConsentOptions() {
        return (String) this.arguments.get("consentOptions");
    }

    public String getConsentType() {
        return (String) this.arguments.get("consentType");
    }

    public String getSource() {
        return (String) this.arguments.get("source");
    }

    public Content getContent() {
        return (Content) this.arguments.get("content");
    }

    @Override
    public boolean equals(Object object) {
        // Identity short-circuits the field-by-field checks below.
        if (this == object) {
            return true;
        }
        // The exact class must match, so subclasses never compare equal to this class.
        if (object == null || ActionToConsentFragment.class != object.getClass()) {
            return false;
        }
        ActionToConsentFragment that = (ActionToConsentFragment) object;
        // For each key in order (options, type, source, content), the two maps must first agree on
        // whether the key is present. Then the values must be equal, and two nulls count as equal.
        // The nested branches repeat the same checks for each null or non-null combination of the
        // earlier fields, so every path ends after the content check.
        if (this.arguments.containsKey("consentOptions") != that.arguments.containsKey("consentOptions")) {
            return false;
        }
        // When this value is non-null it must equal the other one. The null case is handled after
        // this block and requires the other value to be null as well.
        if (getConsentOptions() != null) {
            if (!getConsentOptions().equals(that.getConsentOptions())) {
                return false;
            }
            if (this.arguments.containsKey("consentType") != that.arguments.containsKey("consentType")) {
                return false;
            }
            if (getConsentType() != null) {
                if (!getConsentType().equals(that.getConsentType())) {
                    return false;
                }
                if (this.arguments.containsKey("source") != that.arguments.containsKey("source")) {
                    return false;
                }
                if (getSource() != null) {
                    if (!getSource().equals(that.getSource())) {
                        return false;
                    }
                    if (this.arguments.containsKey("content") != that.arguments.containsKey("content")) {
                        return false;
                    }
                    // The content comparison uses Content.equals, so the result depends on how
                    // Content defines equality.
                    if (getContent() != null) {
                        if (!getContent().equals(that.getContent())) {
                            return false;
                        }
                        return true;
                    }
                    if (that.getContent() != null) {
                        return false;
                    }
                    return true;
                }
                if (that.getSource() != null) {
                    return false;
                }
                if (this.arguments.containsKey("content") != that.arguments.containsKey("content")) {
                    return false;
                }
                if (getContent() != null) {
                    if (!getContent().equals(that.getContent())) {
                        return false;
                    }
                    return true;
                }
                if (that.getContent() != null) {
                    return false;
                }
                return true;
            }
            if (that.getConsentType() != null) {
                return false;
            }
            if (this.arguments.containsKey("source") != that.arguments.containsKey("source")) {
                return false;
            }
            if (getSource() != null) {
                if (!getSource().equals(that.getSource())) {
                    return false;
                }
                if (this.arguments.containsKey("content") != that.arguments.containsKey("content")) {
                    return false;
                }
                if (getContent() != null) {
                    if (!getContent().equals(that.getContent())) {
                        return false;
                    }
                    return true;
                }
                if (that.getContent() != null) {
                    return false;
                }
                return true;
            }
            if (that.getSource() != null) {
                return false;
            }
            if (this.arguments.containsKey("content") != that.arguments.containsKey("content")) {
                return false;
            }
            if (getContent() != null) {
                if (!getContent().equals(that.getContent())) {
                    return false;
                }
                return true;
            }
            if (that.getContent() != null) {
                return false;
            }
            return true;
        }
        // Here this consentOptions is null, so equality needs the other's consentOptions to be
        // null too. The remaining fields are then checked the same way.
        if (that.getConsentOptions() != null) {
            return false;
        }
        if (this.arguments.containsKey("consentType") != that.arguments.containsKey("consentType")) {
            return false;
        }
        if (getConsentType() != null) {
            if (!getConsentType().equals(that.getConsentType())) {
                return false;
            }
            if (this.arguments.containsKey("source") != that.arguments.containsKey("source")) {
                return false;
            }
            if (getSource() != null) {
                if (!getSource().equals(that.getSource())) {
                    return false;
                }
                if (this.arguments.containsKey("content") != that.arguments.containsKey("content")) {
                    return false;
                }
                if (getContent() != null) {
                    if (!getContent().equals(that.getContent())) {
                        return false;
                    }
                    return true;
                }
                if (that.getContent() != null) {
                    return false;
                }
                return true;
            }
            if (that.getSource() != null) {
                return false;
            }
            if (this.arguments.containsKey("content") != that.arguments.containsKey("content")) {
                return false;
            }
            if (getContent() != null) {
                if (!getContent().equals(that.getContent())) {
                    return false;
                }
                return true;
            }
            if (that.getContent() != null) {
                return false;
            }
            return true;
        }
        if (that.getConsentType() != null) {
            return false;
        }
        if (this.arguments.containsKey("source") != that.arguments.containsKey("source")) {
            return false;
        }
        if (getSource() != null) {
            if (!getSource().equals(that.getSource())) {
                return false;
            }
            if (this.arguments.containsKey("content") != that.arguments.containsKey("content")) {
                return false;
            }
            if (getContent() != null) {
                if (!getContent().equals(that.getContent())) {
                    return false;
                }
                return true;
            }
            if (that.getContent() != null) {
                return false;
            }
            return true;
        }
        if (that.getSource() != null) {
            return false;
        }
        if (this.arguments.containsKey("content") != that.arguments.containsKey("content")) {
            return false;
        }
        if (getContent() != null) {
            if (!getContent().equals(that.getContent())) {
                return false;
            }
            return true;
        }
        if (that.getContent() != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds the four values in a fixed order with the multiplier 31, with null counting as 0, then
     * adds the action id. With all four values null the sum before the id is
     * ((((0+31)*31)*31)*31)*31 = 28629151. Larger values overflow and wrap silently, as int
     * arithmetic does. Objects that are equal hold equal values, so they always get equal hashes.
     */
    @Override
    public int hashCode() {
        int result;
        int result2;
        int typeHash;
        int sourceHash;
        int contentHash;
        if (getConsentOptions() != null) {
            result = getConsentOptions().hashCode();
        } else {
            result = 0;
        }
        result2 = (result + 31) * 31;
        if (getConsentType() != null) {
            typeHash = getConsentType().hashCode();
        } else {
            typeHash = 0;
        }
        result2 = (result2 + typeHash) * 31;
        if (getSource() != null) {
            sourceHash = getSource().hashCode();
        } else {
            sourceHash = 0;
        }
        result2 = (result2 + sourceHash) * 31;
        if (getContent() != null) {
            contentHash = getContent().hashCode();
        } else {
            contentHash = 0;
        }
        result2 = (result2 + contentHash) * 31;
        return result2 + getActionId();
    }

    @Override
    public String toString() {
        // Values are joined by string concatenation, so a null prints as "null" and content prints
        // through Content.toString.
        return "ActionHealthInsuranceDetailsFragmentToConsentFragment(actionId=" + getActionId() + "){consentOptions=" + getConsentOptions() + ", consentType=" + getConsentType() + ", source=" + getSource() + ", content=" + getContent() + "}";
    }
}
