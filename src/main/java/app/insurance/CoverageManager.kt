/*
 * Builds the list of coverages a customer holds and gives each one a display title. On
 * construction it reads the stored policy-details JSON from KeystorePrefs and keeps the first
 * policy. It then filters that policy's coverages, plus an added ULVA entry, into validCoverages.
 * The group methods look up fixed codes in validCoverages and swap each name for a title from the
 * separately stored content JSON, which findContent parses on every call. getSundhedCoverageCode
 * turns a raw code into a variant key chosen from the policy's usage type, package type, product
 * group and group number.
 */
package app.insurance

import dk.dalveno.sundhed.SundhedApplication
import dk.dalveno.sundhed.model.Content
import dk.dalveno.sundhed.model.CoverageInfo
import dk.dalveno.sundhed.model.PersonalCoverage
import dk.dalveno.sundhed.model.NorneRoDetails
import dk.dalveno.sundhed.model.NorneRoPolicy

import app.secure.prefs.KeystorePrefs
import app.text.TextHelper

import com.google.gson.GsonBuilder
import timber.log.Timber

/**
 * Helper that loads the policy's coverages and looks up valid coverages, their content and titles by coverage code.
 */
class CoverageManager {


    /**
     * Replaced by a freshly filtered list in init, and read by findCoverage, so the group methods
     * only ever return coverages kept here.
     */
    var validCoverages: List<PersonalCoverage> = listOf()
    /**
     * Assigned in init from the first policy; getSundhedCoverageCode, getIllnessCoverages and
     * getPolicy all read it afterwards.
     */
    lateinit var norneRoPolicy: NorneRoPolicy

    fun findContent(coverageCode: String): Content? {

        val app: SundhedApplication = TextHelper.app

        // The stored coverage JSON is read and parsed again on each call, so every title lookup
        // repeats the parse.
        val coverageInfo =
            GsonBuilder().create()

                .fromJson(
                    KeystorePrefs(app).getPersonalCoverages(),
                    CoverageInfo::class.java
                )
        // Gives the first content whose fieldCode matches exactly, or null when none does.
        return coverageInfo.contents.find { it.fieldCode == coverageCode }

    }

    /**
     * Codes outside the accident, illness and SDPH cases below come back unchanged.
     */
    fun getSundhedCoverageCode(coverageCode: String): String {

        var coverageCode = coverageCode

        if (coverageCode == "ULVA" || coverageCode == "KNÆ5" || coverageCode == "ULFE" || coverageCode == "ULST" || coverageCode == "ULHU")
        {

            // For ULVA, the usage-type test binds as PEUN || PEVO || (PESE && not PA05). So
            // product group 680 with group HF12 gives ULVA-680HJERTE, PEUN with PA05 stays ULVA,
            // and PA05 with another usage type gives ULVA-PA05.
            coverageCode = if (coverageCode == "ULHU") (
                    if (norneRoPolicy.packageType.equals("PA05") || norneRoPolicy.usageType.equals("PESE")) "ULHU-PA05ORPESE" else coverageCode
                    ) else if (coverageCode == "ULVA") (
                            if (norneRoPolicy.productGroupId == "680" && (norneRoPolicy.groupNumber == "HF10" || norneRoPolicy.groupNumber == "HF12" || norneRoPolicy.groupNumber == "HF15" || norneRoPolicy.groupNumber == "HF20"))
                                    "ULVA-680HJERTE"
                            else if (norneRoPolicy.usageType == "PEUN" || norneRoPolicy.usageType == "PEVO" || norneRoPolicy.usageType == "PESE" && norneRoPolicy.packageType != "PA05") "ULVA" else if (
                                    norneRoPolicy.packageType == "PA05") "ULVA-PA05" else coverageCode)
                            else
                        coverageCode
        }
        else if (coverageCode == "SDPI" || coverageCode == "SDKB") {
            // SDKB always maps to ULOM-KRÆFTEN. SDPI maps to ULKR-PEUN for PEUN and to
            // ULSG-PEUNANDPEVO for PEVO, and otherwise stays SDPI.
            coverageCode = if (coverageCode == "SDKB")
                "ULOM-KRÆFTEN"
            else
                if (norneRoPolicy.usageType == "PEUN")
                    "ULKR-PEUN"
                else if (norneRoPolicy.usageType == "PEUN" || norneRoPolicy.usageType == "PEVO")
                    "ULSG-PEUNANDPEVO"
                else
                    coverageCode
        }
        else if(coverageCode == "SDPH")
        {
            // The checks run in order and the first match wins. A PEUN policy in group HF10 gets
            // ULSN-HJERTE-680 whatever its product group, while a PEUN policy in another group
            // with product group 880 falls through to ULSN-PEUN-680AND880.
            coverageCode = if((norneRoPolicy.usageType == "PEUN" || norneRoPolicy.usageType == "PEVO" || norneRoPolicy.usageType == "PESE") && isHeartGroup(norneRoPolicy.groupNumber) == true){
                "ULSN-HJERTE-680"
            }
            else if (norneRoPolicy.usageType == "PEUN" && (norneRoPolicy.productGroupId == "680" || norneRoPolicy.productGroupId == "880"))
                "ULSN-PEUN-680AND880"
            else if ((norneRoPolicy.packageType == "PA05" || norneRoPolicy.usageType == "PESE") && isHeartGroup(norneRoPolicy.groupNumber) == false && (norneRoPolicy.productGroupId == "680" || norneRoPolicy.productGroupId == "880"))
                "ULSN-PESEORPA05-680AND880"
            else if (norneRoPolicy.usageType == "PEVO" && (norneRoPolicy.productGroupId == "680" || norneRoPolicy.productGroupId == "880"))
                "ULSN-PEVO-680AND880"
            else if(norneRoPolicy.productGroupId == "780")
            {
                // Product group 780 is tested last, so a PEUN or PEVO policy reaches here only
                // when it is not in a heart group; anything unmatched keeps SDPH.
                if(norneRoPolicy.usageType == "PEVO" || norneRoPolicy.usageType == "PEUN")
                    "ULSN-PEUNORPEVO-780"
                else if(norneRoPolicy.packageType == "PA05" || norneRoPolicy.usageType == "PESE")
                    "ULSN-PESEORPA05-780"
                else
                    coverageCode
            }
            else
                coverageCode
        }

        return coverageCode
    }

    fun findCoverage(coverageCode: String): PersonalCoverage?{

        val findCoverage =
            validCoverages.find { it.coverageCode == coverageCode }

        return findCoverage
    }

    private fun lookupTitle(coverageCode: String): String {
        val content = findContent(coverageCode)
        // When no content matches, the ?. call yields null and toString turns it into the text
        // "null".
        return content?.fieldTitle.toString()
    }

    init {
        val app: SundhedApplication = TextHelper.app
        val keyStore = KeystorePrefs(app)
        val norneRoDetailsJson = keyStore.getNorneRoDetails()
        val norneRoDetails =
            GsonBuilder().create()

                .fromJson(
                    norneRoDetailsJson,
                    NorneRoDetails::class.java
                )
        // Only the first policy is used; an empty policy list makes get(0) throw and the
        // constructor fails.
        norneRoPolicy = norneRoDetails.policies.policydetails.get(0)
        // Copied into a mutable list so the extra ULVA entry can be appended.
        val listOfPolicyCoverages = getPolicy().coverage.toMutableList()

        // distinctBy keeps the first entry per code, so a policy ULVA marked "true" wins;
        // otherwise this entry still keeps ULVA in validCoverages.
        listOfPolicyCoverages.add(
            PersonalCoverage(
                "ULVA",
                "Variget mein",
                "true"
            )
        )


        // Only keep included coverages that have a code, one per code

        if (listOfPolicyCoverages.isNotEmpty()) {

            if (validCoverages.isNotEmpty())
                validCoverages.toMutableList().clear()
            validCoverages = listOfPolicyCoverages.filter {
                it.coverageCode?.isNotEmpty() == true
                        && it.coverageIndicator == "true"
            }.distinctBy { it.coverageCode }
        }

        // Debug log of each kept code and name.
        for (personalCoverages in validCoverages)
            Timber.d("personalCoveragesValidValues  >>> " + personalCoverages.coverageCode + "  :: " + personalCoverages.coverageName )


    }

    fun getPolicy(): NorneRoPolicy {

        return norneRoPolicy
    }

    /**
     * Returns SDPI and then SDKB, where present, each renamed with the content title for its
     * mapped key.
     */
    fun getIllnessCoverages(): List<PersonalCoverage> {
        val coverageCodes = listOf("SDPI", "SDKB")
        val tmpList = mutableListOf<PersonalCoverage>()

        for(code in coverageCodes){
            val coverage = findCoverage(code)

            if(coverage != null){
                var coverageName = coverage.coverageName
                if(coverage.coverageCode == "SDKB")
                    coverageName = lookupTitle("ULOM-KRÆFTEN")
                else {

                    // PEUN takes the ULKR-PEUN title and PEVO the ULSG one, as getSundhedCoverageCode maps them.
                    if (norneRoPolicy.usageType == "PEUN")
                        coverageName = lookupTitle("ULKR-PEUN")
                                else if (norneRoPolicy.usageType == "PEUN" || norneRoPolicy.usageType == "PEVO")
                        coverageName = lookupTitle(
                                    "ULSG-PEUNANDPEVO"
                        )
                }

                    // copy keeps every other field, so only the name changes. An SDPI on a policy
                    // that is neither PEUN nor PEVO keeps its stored name.
                    tmpList.add(coverage.copy(coverageName = coverageName))

                }

        }
        return tmpList
    }

    fun getDentalCoverages(): List<PersonalCoverage> {
        val coverageCodes = listOf("ULTN", "ULTY", "ULTF")
        val tmpList = mutableListOf<PersonalCoverage>()

        for(code in coverageCodes){
            val coverage = findCoverage(code)

            if(coverage != null)
            // The title is keyed by the raw code, not by getSundhedCoverageCode. The empty
            // fallback cannot apply, since findCoverage matched on this very code.
            tmpList.add(coverage.copy(coverageName = lookupTitle(coverage.coverageCode ?: "")))
        }
        return tmpList
    }

    /**
     * Returns ULVA, KNÆ5, ULFE, ULST and ULHU in that order. ULVA is always among them because
     * init adds it as included.
     */
    fun getAccidentCoverages(): List<PersonalCoverage> {
        val coverageCodes = listOf("ULVA", "KNÆ5", "ULFE", "ULST", "ULHU")
        val tmpList = mutableListOf<PersonalCoverage>()

        for(code in coverageCodes){
            val coverage = findCoverage(code)

            if(coverage != null)
            // As with dental coverages, the title is looked up by the unmapped code.
            tmpList.add(
                coverage.copy(
                    coverageName = lookupTitle(
                        coverage.coverageCode ?: ""
                    )
                )
            )
        }

        return tmpList
    }

    /**
     * These are the same four groups that select "ULVA-680HJERTE" in getSundhedCoverageCode.
     */
    fun isHeartGroup(groupNumber: String): Boolean{
        // An exact, case-sensitive match on four group numbers; the SDPH mapping uses it for both
        // its heart and its non-heart branches.
        if(groupNumber == "HF10" || groupNumber == "HF12" || groupNumber == "HF15" || groupNumber == "HF20")
        {
            return true
        }
        else{
            return false
        }
    }

}
