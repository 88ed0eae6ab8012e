package dk.dalveno.sundhed.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds the policy list that NorneRoDetails exposes as its policies value. The var lets
 * the list be replaced.
 */
data class NorneRoDetail(
    @b_2("policy")
    var policydetails: List<NorneRoPolicy>
)
