/*
 * Groups a clause's ID and title with its ordered text lines.
 */
package dk.dalveno.sundhed.model

data class Clause(
    val clauseId: String,
    val clauseTitle: String,
    val clauseTextLineList: List<ClauseTextLine>
)
