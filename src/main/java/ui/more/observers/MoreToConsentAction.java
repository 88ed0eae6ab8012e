/*
 * Keeps the consent options, consent type, source and content for the More-to-consent navigation
 * in one map. getArguments turns that map into a bundle, and the getters, equals, hashCode and
 * toString all read from it. The constructor stores all four keys and rejects only a null consent
 * type, so every bundle built from it holds all four. ConsentNavObserver builds one with fixed
 * strings and null content.
 */
package ui.more.observers;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import common.util.text.helpers.Outline;

import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.sund.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action from the more screen to the consent screen. getActionId() returns its action
 * id, and getArguments() packs the four stored arguments into a bundle.
 */
public class MoreToConsentAction implements NavDirections {
    /**
     * Keyed by argument name. Any value may be null except consentType.
     */
    public final HashMap arguments;

    /**
     * Null options, source or content are stored as null values rather than left out, so their
     * keys still exist.
     */
    public MoreToConsentAction(String consentOptions, String consentType, String source, Content content, NoArgument noArgument) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("consentOptions", consentOptions);
        if (consentType != null) {
            hashMap.put("consentType", consentType);
            hashMap.put("source", source);
            hashMap.put("content", content);
            return;
        }
        // Reached only when consentType is null, and then no object is built.
        throw new IllegalArgumentException("Argument \"consentType\" is marked as non-null but was passed a null value.");
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("consentOptions")) {
            bundle.putString("consentOptions", (String) this.arguments.get("consentOptions"));
        }
        if (this.arguments.containsKey("consentType")) {
            bundle.putString("consentType", (String) this.arguments.get("consentType"));
        }
        if (this.arguments.containsKey("source")) {
            bundle.putString("source", (String) this.arguments.get("source"));
        }
        // Content is matched against the interfaces by class, not by instance. A null content
        // always goes in as a null Parcelable; a non-null one goes in as Parcelable, or else as
        // Serializable, whichever Content implements first in that order.
        if (this.arguments.containsKey("content")) {
            Content content = (Content) this.arguments.get("content");
            if (Parcelable.class.isAssignableFrom(Content.class) || content == null) {
                bundle.putParcelable("content", (Parcelable) Parcelable.class.cast(content));
            } else if (Serializable.class.isAssignableFrom(Content.class)) {
                bundle.putSerializable("content", (Serializable) Serializable.class.cast(content));
            } else {
                // Reached only when content is non-null and Content implements neither interface,
                // so the bundle cannot hold it.
                throw new UnsupportedOperationException(Outline.buildClassMessage(Content.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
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
        // Combines the same four values that equals compares with the action id, so equal actions
        // hash alike. For example, with options and source null and consentType hashing to h, the
        // first argument is (31*31 + h)*31*31.
        return Outline.mixHash((((((getConsentOptions() != null ? getConsentOptions().hashCode() : 0) + 31) * 31) + (getConsentType() != null ? getConsentType().hashCode() : 0)) * 31 + (getSource() != null ? getSource().hashCode() : 0)) * 31, getContent() != null ? getContent().hashCode() : 0, 31, R.id.action_navigation_more_to_consentFragment);
    }

    @Override
    public String toString() {
        // Lists each getter's value after the prefix, with null values printed as null.
        StringBuilder builder = Outline.newBuilder("ActionNavigationMoreToConsentFragment(actionId=", R.id.action_navigation_more_to_consentFragment, "){consentOptions=");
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
        return R.id.action_navigation_more_to_consentFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never equals this one.
        if (obj == null || MoreToConsentAction.class != obj.getClass()) {
            return false;
        }
        MoreToConsentAction other = (MoreToConsentAction) obj;
        // Key presence is compared before values because a missing key and a stored null both read
        // back as null.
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
        return getContent() == null ? other.getContent() == null : getContent().equals(other.getContent());
    }
}
