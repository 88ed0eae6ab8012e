/*
 * Groups one insured person or policy holder with their market segments and health insurances.
 */
package dk.dalveno.sundhed.model

data class HealthInsuranceInfo(
    val insuredOrPolicyHolder: InsuredOrPolicyHolder,
    val marketSegmentList: List<MarketSegment>,
    val healthInsuranceList: List<HealthInsurance>
)
