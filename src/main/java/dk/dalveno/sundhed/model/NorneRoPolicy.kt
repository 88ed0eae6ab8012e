/*
 * Mutable record of string fields describing one insurance product, its status, dates, terms and
 * group, plus a PersonalCoverage list.
 */
package dk.dalveno.sundhed.model

import com.google.gson.annotations.SerializedName

/**
 * Only packageType names its JSON key explicitly, the capitalised PackageType; the other fields
 * use Gson's default mapping to their property names.
 */
data class NorneRoPolicy(
    var policyNumber: String,
    var policyNumberFormat: String,
    var productName: String,
    var productNameShort: String,
    var objectNameLong: String,
    var placeOfInsurance: String,
    var productKeyType: String,
    var productStatusActualCode: String,
    var productStatusActualLong: String,
    var productStatusActualShort: String,
    var effectiveFromDate: String,
    var productGroupId: String,
    var productGroupCode: String,
    var tariff: String,
    var termsAndConditions: String,
    var groupNumber: String,
    var usageType: String,
    @field:SerializedName("PackageType")
    var packageType: String,
    var packageText: String,
    var coverage: List<PersonalCoverage>
)
