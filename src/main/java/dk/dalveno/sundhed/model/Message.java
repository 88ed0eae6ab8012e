/*
 * An immutable message record with an id, status, title, text, date and a separate boolean read
 * flag, sent between components as a Parcelable. writeToParcel writes the five strings and then
 * the flag as an int, and CREATOR reads them back in that order. Whether the message is read can
 * come from two places: the status string through getMessageRead, or the stored readStatus.
 */
package dk.dalveno.sundhed.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Message implements Parcelable {
    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public final Message createFromParcel(Parcel parcel) {
            // The flag arrives as an int, so any nonzero value becomes true, matching the 1/0
            // written in writeToParcel.
            return new Message(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public final Message[] newArray(int size) {
            return new Message[size];
        }
    };

    private final String id;
    private final String status;
    private final String title;
    private final String text;
    private final String date;
    private final boolean readStatus;

    public Message(String id, String status, String title, String text, String date, boolean readStatus) {
        this.id = id;
        this.status = status;
        this.title = title;
        this.text = text;
        this.date = date;
        this.readStatus = readStatus;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * This works from the status string, not from readStatus, so the two can disagree. The match
     * is exact and case-sensitive: "read" or a null status gives false.
     */
    public final boolean getMessageRead() {
        return "READ".equals(this.status);
    }

    public final boolean getReadStatus() {
        return this.readStatus;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTitle() {
        return this.title;
    }

    // Bit 0x20 of the mask means readStatus was not given and defaults to false
    public Message(String id, String status, String title, String text, String date, boolean readStatus, int mask, DefaultConstructorMarker marker) {
        // Only bit 32 is checked, and the marker is ignored. For example, a mask of 33 still
        // forces false, while a mask of 0 keeps the readStatus that was passed in.
        this(id, status, title, text, date, (mask & 32) != 0 ? false : readStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.id);
        out.writeString(this.status);
        out.writeString(this.title);
        out.writeString(this.text);
        out.writeString(this.date);
        // A Parcel has no boolean write here, so the flag is stored as 1 or 0 and decoded as
        // nonzero in CREATOR.
        out.writeInt(this.readStatus ? 1 : 0);
    }
}
