/*
 * Holds one content entry that Gson fills from JSON keys such as field_code and field_title, and
 * passes it between Android components as a Parcelable. writeToParcel writes the five strings and
 * then the nested Examples. CREATOR reads them back in that same order, so the two methods must
 * change together.
 */
package dk.dalveno.sundhed.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Content implements Parcelable {
    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public final Content createFromParcel(Parcel parcel) {
            // The five readString calls must follow the write order in writeToParcel (code,
            // description, prerequisite, action button, title); otherwise the values land in the
            // wrong fields. Examples is read last, straight from the same parcel.
            return new Content(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), Examples.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Content[] newArray(int size) {
            return new Content[size];
        }
    };
    /**
     * The JSON keys differ from the Java field names, so Gson maps them through these annotations
     * rather than by field name.
     */
    @SerializedName("field_code")
    private final String fieldCode;
    @SerializedName("field_description")
    private final String fieldDescription;
    @SerializedName("field_prerequisite")
    private final String fieldPrerequisite;
    @SerializedName("field_action_button")
    private final String fieldActionButton;
    @SerializedName("field_title")
    private final String fieldTitle;
    @SerializedName("examples")
    private final Examples examples;

    public Content(String fieldCode, String fieldDescription, String fieldPrerequisite, String fieldActionButton, String fieldTitle, Examples examples) {
        this.fieldCode = fieldCode;
        this.fieldDescription = fieldDescription;
        this.fieldPrerequisite = fieldPrerequisite;
        this.fieldActionButton = fieldActionButton;
        this.fieldTitle = fieldTitle;
        this.examples = examples;
    }

    public final Examples getExamples() {
        return this.examples;
    }

    public final String getFieldActionButton() {
        return this.fieldActionButton;
    }

    public final String getFieldCode() {
        return this.fieldCode;
    }

    public final String getFieldDescription() {
        return this.fieldDescription;
    }

    public final String getFieldPrerequisite() {
        return this.fieldPrerequisite;
    }

    public final String getFieldTitle() {
        return this.fieldTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.fieldCode);
        out.writeString(this.fieldDescription);
        out.writeString(this.fieldPrerequisite);
        out.writeString(this.fieldActionButton);
        out.writeString(this.fieldTitle);
        // Examples is written in place with no null marker, which is why createFromParcel can hand
        // the rest of the parcel directly to Examples.CREATOR.
        this.examples.writeToParcel(out, flags);
    }
}
