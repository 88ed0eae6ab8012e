/*
 * Full policy record combining scalar fields with Clause and InsuredObject lists.
 */
package dk.dalveno.sundhed.model

import androidx.annotation.Keep

/**
 * Treatment counts and dates are strings; parse them before arithmetic or comparison.
 */
@Keep
data class HealthInsuranceDetail(
   val policyNumber: String,
   val startDate: String,
   val productCategoryLong: String,
   val productGroupCode: String,
   val renewalDate: String,
   val numberOfPhysicalTreatments: String,
   val numberOfPsychologicalTreatments: String,
   val termsReference: String,
   val status: String,
   val clauseList: List<Clause>,
   val insuredObjectList: List<InsuredObject>
)
