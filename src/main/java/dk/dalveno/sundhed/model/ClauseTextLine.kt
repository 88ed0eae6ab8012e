/*
 * One clause text line, which Gson fills from the JSON key "$".
 */
package dk.dalveno.sundhed.model

import com.google.gson.annotations.SerializedName

data class ClauseTextLine(
    @field:SerializedName("$")
    val clauseText: String
)
