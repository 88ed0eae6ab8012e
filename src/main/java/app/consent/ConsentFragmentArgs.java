/*
 * Holds four arguments: consentOptions, consentType, source and content. fromBundle reads them
 * from an incoming Bundle and fails on any missing key. toBundle writes the keys that are present
 * back out, so a round trip through both keeps the same keys and values. Values live in a map
 * keyed by argument name, and equals, hashCode and toString read them through the typed getters.
 */
package app.consent;

import android.os.Bundle;
import android.os.Parcelable;

import dk.dalveno.sundhed.model.Content;

import java.io.Serializable;
import java.util.HashMap;

public class ConsentFragmentArgs {
    /**
     * Filled by fromBundle or the map constructor; the no-argument constructor leaves it empty, so
     * toBundle then returns an empty Bundle.
     */
    public final HashMap arguments = new HashMap();

    public ConsentFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ConsentFragmentArgs fromBundle(Bundle consentFragmentArgs) {
        ConsentFragmentArgs __result = new ConsentFragmentArgs();
        // The Bundle needs the app's class loader to rebuild a Content object stored as a
        // Parcelable or Serializable.
        consentFragmentArgs.setClassLoader(ConsentFragmentArgs.class.getClassLoader());
        // consentOptions and source must be present as keys but may hold null; consentType must be
        // present and non-null.
        if (consentFragmentArgs.containsKey("consentOptions")) {
            String consentOptions = consentFragmentArgs.getString("consentOptions");
            __result.arguments.put("consentOptions", consentOptions);
        } else {
            throw new IllegalArgumentException("Required argument \"consentOptions\" is missing and does not have an android:defaultValue");
        }
        if (consentFragmentArgs.containsKey("consentType")) {
            String consentType = consentFragmentArgs.getString("consentType");
            if (consentType == null) {
                throw new IllegalArgumentException("Argument \"consentType\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("consentType", consentType);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"consentType\" is missing and does not have an android:defaultValue");
        }
        if (consentFragmentArgs.containsKey("source")) {
            String source = consentFragmentArgs.getString("source");
            __result.arguments.put("source", source);
        } else {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
        if (consentFragmentArgs.containsKey("content")) {
            // Checked at run time: Content must be Parcelable or Serializable, or the read is
            // refused before the cast.
            if (!Parcelable.class.isAssignableFrom(Content.class) && !Serializable.class.isAssignableFrom(Content.class)) {
                throw new UnsupportedOperationException(Content.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key present with a null value yields null content rather than an error.
            Content content = ((Content) consentFragmentArgs.get("content"));
            __result.arguments.put("content", content);
        } else {
            throw new IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getConsentOptions() {
        return (String) arguments.get("consentOptions");
    }

    @SuppressWarnings("unchecked")
    public String getConsentType() {
        return (String) arguments.get("consentType");
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
        return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    public Content getContent() {
        return (Content) arguments.get("content");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("consentOptions")) {
            String consentOptions = (String) arguments.get("consentOptions");
            __result.putString("consentOptions", consentOptions);
        }
        if (arguments.containsKey("consentType")) {
            String consentType = (String) arguments.get("consentType");
            __result.putString("consentType", consentType);
        }
        if (arguments.containsKey("source")) {
            String source = (String) arguments.get("source");
            __result.putString("source", source);
        }
        if (arguments.containsKey("content")) {
            Content content = (Content) arguments.get("content");
            // Null content takes the Parcelable branch, where casting null succeeds; for example a
            // map holding content mapped to null produces a Bundle whose content key reads back as
            // null.
            if (Parcelable.class.isAssignableFrom(Content.class) || content == null) {
                __result.putParcelable("content", Parcelable.class.cast(content));
            } else if (Serializable.class.isAssignableFrom(Content.class)) {
                __result.putSerializable("content", Serializable.class.cast(content));
            } else {
                throw new UnsupportedOperationException(Content.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if(this == object){
            return true;
        }
        if (object == null || getClass() != object.getClass()){
            return false;
        }
        ConsentFragmentArgs that = (ConsentFragmentArgs) object;
        // Each argument is compared twice, first on whether the key is present, then on its value,
        // so an absent key and a key mapped to null are unequal.
        if (arguments.containsKey("consentOptions") != that.arguments.containsKey("consentOptions")) {
            return false;
        }
        if (getConsentOptions() != null ? !getConsentOptions().equals(that.getConsentOptions()) : that.getConsentOptions() != null) {
            return false;
        }
        if (arguments.containsKey("consentType") != that.arguments.containsKey("consentType")) {
            return false;
        }
        if (getConsentType() != null ? !getConsentType().equals(that.getConsentType()) : that.getConsentType() != null) {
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
        // Uses values only, so an absent key and a null value hash alike, which still agrees with
        // equals. Example: all four null gives 31 * 31 * 31 * 31 = 923521.
        int result = 1;
        result = 31 * result + (getConsentOptions() != null ? getConsentOptions().hashCode() : 0);
        result = 31 * result + (getConsentType() != null ? getConsentType().hashCode() : 0);
        result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
        result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ConsentFragmentArgs{"
            + "consentOptions=" + getConsentOptions()
            + ", consentType=" + getConsentType()
            + ", source=" + getSource()
            + ", content=" + getContent()
            + "}";
    }

    @SuppressWarnings("unchecked")
    public ConsentFragmentArgs(HashMap argumentsMap) {
        // Copies the given entries as they are, without the presence and null checks fromBundle
        // applies; a wrongly typed value only fails later, when a getter casts it.
        this.arguments.putAll(argumentsMap);
    }
}
