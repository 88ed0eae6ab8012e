/*
 * Gson-mapped pair of a title and its list of Content items.
 */
package dk.dalveno.sundhed.model

import com.google.gson.annotations.SerializedName

data class IxmeRexInfo(
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("content")
    val content: List<Content>
)
