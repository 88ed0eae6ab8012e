package dk.dalveno.sundhed.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * One line of clause text. The annotation applies to the backing field.
 */
data class ClauseTextLine(
    @field:b_2("$")
    val clauseText: String
)
