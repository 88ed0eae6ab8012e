/*
 * Holds a hotline's title and list of content entries, read by Gson from the keys title and
 * content.
 */
package dk.dalveno.sundhed.model

import com.google.gson.annotations.SerializedName

data class HotlineInfo(
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: List<Content>
)
