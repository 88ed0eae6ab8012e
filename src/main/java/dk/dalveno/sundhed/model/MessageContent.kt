/*
 * Carries one message's id, texts, ffnrId, date and read flag between Android components as a
 * Parcelable. writeToParcel and CREATOR handle the fields in the same order, so a new field must
 * go at the same position in both.
 */
package dk.dalveno.sundhed.model

import android.os.Parcel
import android.os.Parcelable

data class MessageContent(
    val id: Int,
    val title: String,
    val subtitle: String,
    val msgContent: String,
    val ffnrId: String,
    val date: String,
    var readStatus: Boolean = false
) : Parcelable {
    /**
     * Read-only view of readStatus, so it changes whenever readStatus is set.
     */
    val messageRead: Boolean
        get() = readStatus

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(msgContent)
        out.writeString(ffnrId)
        out.writeString(date)
        // The flag is written as 1 for true and 0 for false; createFromParcel turns any nonzero
        // value back into true.
        out.writeInt(if (readStatus) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageContent> =
            object : Parcelable.Creator<MessageContent> {
                override fun createFromParcel(parcel: Parcel): MessageContent {
                    return MessageContent(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<MessageContent?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
