/*
 * Groups ExampleContent entries under a title, read from JSON.
 */
package dk.dalveno.sundhed.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parceling content works only because ExampleContent is Parcelable too.
 */
@Keep
@Parcelize
data class Examples(
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: List<ExampleContent>
) : Parcelable
