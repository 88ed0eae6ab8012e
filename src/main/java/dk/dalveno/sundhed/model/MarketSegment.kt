/*
 * Pairs a market segment's code with its name.
 */
package dk.dalveno.sundhed.model

data class MarketSegment(
    val marketSegmentCode: String,
    val marketSegmentName: String
)
