package dk.dalveno.sundhed.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null; equality compares content element by element, in order.
 */
data class IxmeRexInfo(
    @field:b_2("title")
    val title: String,
    @field:b_2("content")
    val content: List<Content>
)
