package dk.dalveno.sundhed.model

import com.google.gson.annotations.SerializedName

/**
 * Holds the policy list that NorneRoDetails exposes as its policies value. The var lets
 * the list be replaced.
 */
data class NorneRoDetail(
    @SerializedName("policy")
    var policydetails: List<NorneRoPolicy>
)
