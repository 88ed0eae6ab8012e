/*
 * Summarizes one policy; all dates stay as raw strings.
 */
package dk.dalveno.sundhed.model

import androidx.annotation.Keep

/**
 * Only searchKey is mutable, settable after construction.
 */
@Keep
data class HealthInsurance(
    val policyNumber: String,
    val productCategoryLong: String,
    val startDate: String,
    val endDate: String,
    val insuredStartDate: String,
    val insuredEndDate: String,
    var searchKey: String
)
