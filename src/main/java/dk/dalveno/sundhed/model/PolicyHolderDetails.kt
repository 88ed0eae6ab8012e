/*
 * Immutable holder record: company number, first name and MarketSegment list.
 */
package dk.dalveno.sundhed.model

data class PolicyHolderDetails(
    val companyNumber: String,
    val firstName: String,
    val marketSegmentList: List<MarketSegment>
)
