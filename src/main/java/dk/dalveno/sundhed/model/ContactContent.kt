/*
 * A contact entry holding title, content and phone number, made Parcelable by hand so it can pass
 * through a Parcel. The Parcel constructor reads the three strings in the same order writeToParcel
 * writes them.
 */
package dk.dalveno.sundhed.model

import android.os.Parcel
import android.os.Parcelable

data class ContactContent(
    val field_title: String,
    val field_content: String,
    val field_phone_number: String
) : Parcelable {
    /**
     * Each read is forced non-null with !!, so a null string in the parcel throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(field_title)
        parcel.writeString(field_content)
        parcel.writeString(field_phone_number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactContent> {
        override fun createFromParcel(parcel: Parcel): ContactContent {
            return ContactContent(parcel)
        }

        override fun newArray(size: Int): Array<ContactContent?> {
            return arrayOfNulls(size)
        }
    }
}
