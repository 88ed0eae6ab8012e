package dk.dalveno.sundhed.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The annotation string is plural while the property name is singular.
 */
data class HealthInsuranceDetails(
    val policyHolderDetails: PolicyHolderDetails,
    @b_2("insuranceInformationDetails")
    val insuranceInformationDetail : HealthInsuranceDetail
)
