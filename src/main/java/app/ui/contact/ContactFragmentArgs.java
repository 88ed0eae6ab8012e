/*
 * Holds a contact screen's navigation arguments in a map under the single key "source". fromBundle
 * reads them from a Bundle and Builder creates them directly; equals, hashCode and toString all go
 * through getSource.
 */
package app.ui.contact;

import android.os.Bundle;

import java.util.HashMap;

public class ContactFragmentArgs {
    public final HashMap values = new HashMap();

    public ContactFragmentArgs() {
    }

    public ContactFragmentArgs(HashMap argumentsMap) {
        // The entries are copied, so later puts on the Builder's map do not change an instance
        // that was already built.
        this.values.putAll(argumentsMap);
    }

    public static ContactFragmentArgs fromBundle(Bundle bundle) {
        ContactFragmentArgs result = new ContactFragmentArgs();
        bundle.setClassLoader(ContactFragmentArgs.class.getClassLoader());
        // The key must be present, but its value may be null: a Bundle with source mapped to null
        // passes, and getSource() then returns null.
        if (!bundle.containsKey("source")) {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }

        String source = bundle.getString("source");
        result.values.put("source", source);
        return result;
    }

    public String getSource() {
        return (String) this.values.get("source");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            if (ContactFragmentArgs.class == object.getClass()) {
                ContactFragmentArgs that = (ContactFragmentArgs) object;
                // A key stored with a null value counts as different from an absent key here, even
                // though getSource returns null for both.
                if (this.values.containsKey("source") != that.values.containsKey("source")) {
                    return false;
                }
                if (getSource() == null) {
                    if (that.getSource() == null) {
                        return true;
                    }
                    return false;
                }
                if (getSource().equals(that.getSource())) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: a null source hashes to 31 + 0 = 31, and equal sources give equal hashes, which
        // keeps hashCode consistent with equals.
        return 31 + (getSource() != null ? getSource().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ContactFragmentArgs{source=" + getSource() + "}";
    }

    public static class Builder {
        public final HashMap values = new HashMap();

        public Builder(String source) {
            this.values.put("source", source);
        }

        public ContactFragmentArgs build() {
            return new ContactFragmentArgs(this.values);
        }
    }
}
