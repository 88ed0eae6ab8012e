package dk.dalveno.sundhed.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * List of claim ids. The annotation applies to the backing field.
 */
data class ClaimsInfo(
    @field:b_2("ClaimIds")
    val claimIds: List<String>
)
