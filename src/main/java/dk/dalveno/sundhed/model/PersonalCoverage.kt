/*
 * Holds one coverage entry as three strings: code, name and indicator.
 */
package dk.dalveno.sundhed.model

data class PersonalCoverage(
    val coverageCode: String,
    val coverageName: String,
    val coverageIndicator: String
)
