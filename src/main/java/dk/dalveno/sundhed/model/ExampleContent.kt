/*
 * Holds a main and sub string parsed from JSON.
 */
package dk.dalveno.sundhed.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson maps field_main and field_sub; Parcelize generates the Parcelable code.
 */
@Keep
@Parcelize
data class ExampleContent(
        @SerializedName("field_main")
        val fieldMain : String,
        @SerializedName("field_sub")
        val fieldSub : String
) : Parcelable
