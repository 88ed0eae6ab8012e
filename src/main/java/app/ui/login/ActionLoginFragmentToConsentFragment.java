/*
 * A NavDirections for the login-to-consent action. It holds four named arguments in a map.
 * getArguments copies each one that is present into a Bundle, and getActionId gives the action to
 * run. Only consentType is checked at construction; consentOptions, source and content may be null
 * and are still stored, so the constructor always puts all four keys. equals, hashCode and
 * toString all read the same four entries.
 */
package app.ui.login;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import app.util.Helpers;

import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.sund.R;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ActionLoginFragmentToConsentFragment implements NavDirections {
    /**
     * A raw map keyed by argument name. Key presence matters because getArguments and equals both
     * test containsKey before reading values.
     */
    public final HashMap arguments = new HashMap();

    /**
     * consentOptions is stored before the null check, but a throw leaves no instance in use. The
     * marker is never read; callers pass null.
     */
    public ActionLoginFragmentToConsentFragment(String consentOptions, String consentType, String source, Content content, DefaultConstructorMarker marker) {
        this.arguments.put("consentOptions", consentOptions);
        if (consentType == null) {
            throw new IllegalArgumentException("Argument \"consentType\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("consentType", consentType);
            this.arguments.put("source", source);
            this.arguments.put("content", content);
        }
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("consentOptions")) {
            // A null value is still written with putString, so the bundle has the key holding
            // null.
            String consentOptions = (String)this.arguments.get("consentOptions");
            bundle.putString("consentOptions", consentOptions);
        }

        if (this.arguments.containsKey("consentType")) {
            String consentType = (String)this.arguments.get("consentType");
            bundle.putString("consentType", consentType);
        }

        if (this.arguments.containsKey("source")) {
            String source = (String)this.arguments.get("source");
            bundle.putString("source", source);
        }

        if (this.arguments.containsKey("content")) {
            Content content = (Content)this.arguments.get("content");
            // The route depends on Content's class, not on the value. If Content is Parcelable, or
            // the value is null, it goes through putParcelable. Otherwise a Serializable Content
            // uses putSerializable, and a type that is neither throws
            // UnsupportedOperationException here, not at construction. Example: a null content is
            // stored through putParcelable with no exception, whatever Content implements.
            if (!Parcelable.class.isAssignableFrom(Content.class) && content != null) {
                if (Serializable.class.isAssignableFrom(Content.class)) {
                    bundle.putSerializable("content", (Serializable)Serializable.class.cast(content));
                } else {
                    throw new UnsupportedOperationException(Helpers.classNameMessage(Content.class, new StringBuilder(),
                            " must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                bundle.putParcelable("content", (Parcelable)Parcelable.class.cast(content));
            }
        }

        return bundle;
    }

    @Override
    public int getActionId() {
        // The same action id is mixed into hashCode and printed by toString.
        return R.id.action_loginFragment_to_consentFragment;
    }

    public String getConsentOptions() {
        return (String)this.arguments.get("consentOptions");
    }

    public String getConsentType() {
        return (String)this.arguments.get("consentType");
    }

    public Content getContent() {
        return (Content)this.arguments.get("content");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && ActionLoginFragmentToConsentFragment.class == o.getClass()) {
            ActionLoginFragmentToConsentFragment other = (ActionLoginFragmentToConsentFragment)o;
            // Each of the four keys is checked the same way: a presence mismatch fails, then
            // values are compared with equals, and two nulls count as equal. The first mismatch
            // returns false.
            if (this.arguments.containsKey("consentOptions") != other.arguments.containsKey("consentOptions")) {
                return false;
            } else if (this.getConsentOptions() != null) {
                if (!this.getConsentOptions().equals(other.getConsentOptions())) {
                    return false;
                }
            } else if (other.getConsentOptions() != null) {
                return false;
            }

            if (this.arguments.containsKey("consentType") != other.arguments.containsKey("consentType")) {
                return false;
            } else if (this.getConsentType() != null) {
                if (!this.getConsentType().equals(other.getConsentType())) {
                    return false;
                }
            } else if (other.getConsentType() != null) {
                return false;
            }

            if (this.arguments.containsKey("source") != other.arguments.containsKey("source")) {
                return false;
            } else if (this.getSource() != null) {
                if (!this.getSource().equals(other.getSource())) {
                    return false;
                }
            } else if (other.getSource() != null) {
                return false;
            }

            if (this.arguments.containsKey("content") != other.arguments.containsKey("content")) {
                return false;
            } else if (this.getContent() != null) {
                if (!this.getContent().equals(other.getContent())) {
                    return false;
                }
            } else if (other.getContent() != null) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    public String getSource() {
        return (String)this.arguments.get("source");
    }

    /**
     * Key presence is ignored here, so a missing key hashes like one holding null. This stays
     * consistent, since equal instances still get equal hashes.
     */
    public int hashCode() {
        int consentOptionsHash;
        if (this.getConsentOptions() != null) {
            consentOptionsHash = this.getConsentOptions().hashCode();
        } else {
            consentOptionsHash = 0;
        }

        int consentTypeHash;
        if (this.getConsentType() != null) {
            consentTypeHash = this.getConsentType().hashCode();
        } else {
            consentTypeHash = 0;
        }

        int sourceHash;
        if (this.getSource() != null) {
            sourceHash = this.getSource().hashCode();
        } else {
            sourceHash = 0;
        }

        int contentHash = 0;
        if (this.getContent() != null) {
            contentHash = this.getContent().hashCode();
        }

        // Example with all four values null: (0 + 31) = 31, 31 * 31 = 961, 961 * 31 = 29791, 29791
        // * 31 = 923521. That result goes to Helpers.combineHash with contentHash, 31 and the
        // action id. Large hashes wrap silently in int arithmetic.
        return Helpers.combineHash((((consentOptionsHash + 31) * 31 + consentTypeHash) * 31 + sourceHash) * 31, contentHash, 31,
                R.id.action_loginFragment_to_consentFragment);
    }

    public String toString() {
        // Null values print as "null", since StringBuilder.append(Object) writes null that way.
        StringBuilder builder = Helpers.builderOf("ActionLoginFragmentToConsentFragment(actionId=",
                R.id.action_loginFragment_to_consentFragment, "){consentOptions=");
        builder.append(this.getConsentOptions());
        builder.append(", consentType=");
        builder.append(this.getConsentType());
        builder.append(", source=");
        builder.append(this.getSource());
        builder.append(", content=");
        builder.append(this.getContent());
        builder.append("}");
        return builder.toString();
    }
}
