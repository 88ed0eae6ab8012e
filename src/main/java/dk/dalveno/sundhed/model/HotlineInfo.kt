package dk.dalveno.sundhed.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike in HealthInsuranceDetails, each annotation string here matches its property name exactly.
 */
data class HotlineInfo(
    @b_2("title")
    val title: String,
    @b_2("content")
    val content: List<Content>
)
