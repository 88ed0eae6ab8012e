package dk.dalveno.sundhed.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * policies is a single NorneRoDetail, not a list, despite its plural name.
 */
data class NorneRoDetails(
    @b_2("listOfPolicies")
    val policies: NorneRoDetail
)
