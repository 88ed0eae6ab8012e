/*
 * Holds the list of claim IDs that Gson reads from the ClaimIds JSON key.
 */
package dk.dalveno.sundhed.model

import com.google.gson.annotations.SerializedName

data class ClaimsInfo(
    @field:SerializedName("ClaimIds")
    val claimIds: List<String>
)
