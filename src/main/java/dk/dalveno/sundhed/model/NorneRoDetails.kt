package dk.dalveno.sundhed.model

import com.google.gson.annotations.SerializedName

/**
 * policies is a single NorneRoDetail, not a list, despite its plural name.
 */
data class NorneRoDetails(
    @SerializedName("listOfPolicies")
    val policies: NorneRoDetail
)
