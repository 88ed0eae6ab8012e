package dk.dalveno.sundhed.model

import h.c.d.d0.b_2

/**
 * The annotation string is plural while the property name is singular.
 */
data class HealthInsuranceDetails(
    val policyHolderDetails: PolicyHolderDetails,
    @b_2("insuranceInformationDetails")
    val insuranceInformationDetail : HealthInsuranceDetail
)
