/*
 * Pairs the policy holder with one insurance detail record; Gson reads the plural JSON key
 * insuranceInformationDetails into the singular property.
 */
package dk.dalveno.sundhed.model

import com.google.gson.annotations.SerializedName

data class HealthInsuranceDetails(
    val policyHolderDetails: PolicyHolderDetails,
    @SerializedName("insuranceInformationDetails")
    val insuranceInformationDetail : HealthInsuranceDetail
)
