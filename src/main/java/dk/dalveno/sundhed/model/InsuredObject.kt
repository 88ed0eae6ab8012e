/*
 * Describes one insured object by type code and id, with its coverage terms as text and its list
 * of coverages; the start date and weekly minimum work hours are held as strings, not parsed
 * values.
 */
package dk.dalveno.sundhed.model

data class InsuredObject(
    val insuredObjectTypeCode: String,
    val objectId: String,
    val objectNameLong: String,
    val coveredGroupText: String,
    val participationText: String,
    val coveredStartText: String,
    val weeklyMinimumWorkHour: String,
    val individualStartDate: String,
    val coverageList: List<Coverage>
)
