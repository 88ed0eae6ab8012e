/*
 * Holds one coverage's code, name, place of insurance and clause texts.
 */
package dk.dalveno.sundhed.model

import androidx.annotation.Keep

@Keep
data class Coverage(
    val coverageCode: String,
    val coverageName: String,
    val placeOfInsurance: String,
    val clauseList: List<String>
)
