/*
 * A consent entry holding title, content, phone number and a changed string, made Parcelable by
 * hand. The Parcel constructor reads the fields back in exactly the order writeToParcel writes
 * them. Reordering or adding a field on one side only would shift every value that follows.
 */
package dk.dalveno.sundhed.model

import android.os.Parcel
import android.os.Parcelable

data class ConsentContent(
    val field_title: String,
    val field_content: String,
    val field_phone_number: String,
    val changed: String
) : Parcelable {
    /**
     * Each readString is forced non-null, so a null string in the parcel throws here.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(field_title)
        parcel.writeString(field_content)
        parcel.writeString(field_phone_number)
        parcel.writeString(changed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsentContent> {
        override fun createFromParcel(parcel: Parcel): ConsentContent {
            return ConsentContent(parcel)
        }

        override fun newArray(size: Int): Array<ConsentContent?> {
            return arrayOfNulls(size)
        }
    }
}
