/*
 * Builds a health-insurance summary for the screen. On creation it either uses stored policy
 * details and coverage info or queues Retrofit requests for whichever is missing.
 * loadInsuranceDetails then reads the stored data back into LiveData: title, names, start date, a
 * chosen clause id, the kobnFlag and a filtered list of coverage contents. Coverage codes of
 * insured objects of type SUND are mapped to C-codes, which choose which coverage contents are
 * published. noConnection, loading and loadError report request state to observers.
 */
package app.ui.healthinsurance

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ContentServiceProvider
import app.network.OAuthServiceProvider
import app.secure.crypto.AesDecryptor
import app.secure.prefs.KeystorePrefs
import app.text.TextHelper
import com.google.gson.GsonBuilder
import dk.dalveno.sundhed.SundhedApplication
import dk.dalveno.sundhed.model.Clause
import dk.dalveno.sundhed.model.Content
import dk.dalveno.sundhed.model.CoverageInfo
import dk.dalveno.sundhed.model.HealthInsuranceDetails
import dk.dalveno.sundhed.model.InsuredObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.util.Locale

class InsuranceViewModel : ViewModel() {

    @JvmField val application = SundhedApplication.Companion.getInstance()

    /**
     * Filled once in init and sent only with the details request.
     */
    private val headers = HashMap<String, String>()
    /**
     * Set in init to whether stored insurance details already exist.
     */
    @JvmField var isWebInsuranceLoaded : Boolean = false
    /**
     * Set in init to whether stored coverages already exist.
     */
    @JvmField var isCoverageLoaded : Boolean = false
    /**
     * Assigned only inside loadInsuranceDetails, so it cannot be read before that method has run.
     */
    lateinit var sundhedCCodes : List<String>
    val coverageCodes = MutableLiveData<List<String>>()

    /**
     * Assigned only when the stored details parse to a non-null object, so with no details it
     * stays uninitialised.
     */
    lateinit var insuranceClauseListReceived : List<Clause>

    @JvmField val title = MutableLiveData<String>()
    @JvmField val firstName = MutableLiveData("")
    @JvmField val lastName = MutableLiveData("")
    val startDate = MutableLiveData("")
    @JvmField val contentsLiveData = MutableLiveData<List<Content>>()
    val clauseId = MutableLiveData<String>()
    /**
     * Reset to false on each load that has details, then set to true if any SUND insured object
     * has a KOBN coverage.
     */
    @JvmField val kobnFlag = MutableLiveData(false)
    /**
     * Stays null until details parse; it then holds only the SUND insured objects, which may be an
     * empty list.
     */
    var insuredObjects : List<InsuredObject>? = null
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val loadError = MutableLiveData<Boolean>(false)
    @JvmField val noConnection = MutableLiveData<Boolean>()
    @JvmField val gotoWhatIsNotCovered = MutableLiveData<Boolean>()
    /**
     * Cached data is used only when both the details and the coverages are stored. Otherwise only
     * the missing pieces are fetched; each successful response is stored, and once both are in
     * loadInsuranceDetails runs (once) and the spinner stops.
     */
    init {
        // Each check opens its own KeystorePrefs. Together the two results decide which of the two
        // requests below are queued.
        val insuranceDetailsExist = KeystorePrefs(application).insuranceDetails != null
        val coverageExists = KeystorePrefs(application).getCoverages() != null
        isWebInsuranceLoaded = insuranceDetailsExist
        isCoverageLoaded = coverageExists
        if (insuranceDetailsExist && coverageExists) {
            loadInsuranceDetails()
        } else {
            // When offline, no request is queued and loading is not set, so observers see only
            // noConnection.
            if (!TextHelper.isNetworkAvailable(application)) {
                noConnection.value = true
            } else {
                // Set before either request is queued. The error paths in this class set only
                // loadError and never clear loading.
                loading.value = true
                if (!insuranceDetailsExist){
                    Timber.d("********    getWebInsuranceDetails   **********")
                    val accessToken = KeystorePrefs(application).accessToken
                    val idToken = KeystorePrefs(application).idToken
                    // The policy search key is stored encrypted together with its IV
                    val policySearchPrefs = KeystorePrefs(application)
                    val policySearchKeyIv = policySearchPrefs.prefs.getString("policy_search_key_iv", null)
                    val encryptedPolicySearchKey = policySearchPrefs.prefs.getString("policy_search_key", null)
                    // Decryption runs only when both IV and ciphertext are stored. Otherwise the
                    // key is null, no details request is made and loadError is raised.
                    val policySearchKey = if (policySearchKeyIv != null && encryptedPolicySearchKey != null) {
                        AesDecryptor.decrypt(policySearchKeyIv, encryptedPolicySearchKey, policySearchPrefs, "policy_search_key")
                    } else {
                        null
                    }
                    // Built before the token check, but it is used only when both the access token
                    // and the id token are non-null.
                    val authorization =
                        "Bearer " + accessToken
                    if (accessToken != null && idToken != null) {
                        headers["Authorization"] = authorization
                        headers["Content-Type"] = "application/json"
                        // A fixed value sent on every details request.
                        headers["x-global-transaction-id"] =
                            "153eafa9-02e2-4195-94c1-0d808bafc00c"
                        headers["idtoken"] = idToken
                        Timber.d("getInsuranceDetailsHeader : ${headers.keys}")
                        if (policySearchKey != null) {
                            // The callbacks assign LiveData.value, which is allowed only on the
                            // main thread; Retrofit on Android delivers enqueue callbacks there by
                            // default.
                            OAuthServiceProvider.getOAuthService()
                                .getWebInsuranceDetails(headers, policySearchKey)
                                .enqueue(object : Callback<HealthInsuranceDetails> {
                                    override fun onFailure(
                                        call: Call<HealthInsuranceDetails>,
                                        t: Throwable
                                    ) {
                                        Timber.e(t)
                                        Timber.e("Stopping full attempt after to get web insurance details fail")
                                        showError()
                                    }

                                    override fun onResponse(
                                        call: Call<HealthInsuranceDetails>,
                                        response: Response<HealthInsuranceDetails>
                                    ) {
                                        Timber.d("Response from webInsurance details : ${response.body()}")
                                        if (response.isSuccessful) {
                                                // The callback stores the body and loads once the
                                                // coverages are in too.
                                                HealthInsuranceDetailsCallback(this@InsuranceViewModel).onResponse(null, response)
                                        } else {
                                            Timber.e("Stopping full attempt after to get web insurance details not successful")
                                            showError()
                                        }
                                    }
                                })

                        } else showError()
                    } else {
                        Timber.d("Access Token or Id Token can't be null")
                        showError()
                    }
                }

                // Runs whatever happened to the details branch, so both requests can be in flight
                // at once, and each failure calls showError on its own.
                if (!coverageExists){
                    Timber.d("**** getWebCoverage ****")
                    ContentServiceProvider.getContentService().getCoverageInfo()
                        .enqueue(object : Callback<CoverageInfo> {
                            override fun onFailure(call: Call<CoverageInfo>, t: Throwable) {
                                Timber.e(t)
                                Timber.e("Stopping full attempt after to get coverage info fail")
                                showError()
                            }

                            override fun onResponse(
                                call: Call<CoverageInfo>,
                                response: Response<CoverageInfo>
                            ) {
                                if (response.isSuccessful) {
                                        CoverageInfoCallback(this@InsuranceViewModel).onResponse(null, response)
                                } else {
                                    Timber.e("Stopping full attempt after to get coverage info not successful")
                                    showError()
                                }
                            }
                        })
                }
            }
        }
    }

    /**
     * Sets loadError to true only; loading and the loaded data are left as they were.
     */
    fun showError() {
        loadError.value = true
    }


    /**
     * Reads only from storage, never from the network, and assigns LiveData values directly, so it
     * must run on the main thread.
     */
    fun loadInsuranceDetails() {
        // Loading the Insurance Name
        val insuranceTitle =
            application.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE)
                .getString("insurance_title", null)
        val firstName = KeystorePrefs(application).getCustomerFirstName()
        val lastName = KeystorePrefs(application).getCustomerLastName()
        // The policy start date is stored encrypted together with its IV
        val startDatePrefs = KeystorePrefs(application)
        val startDateIv = startDatePrefs.prefs.getString("policy_start_date_iv", null)
        val encryptedStartDate = startDatePrefs.prefs.getString("policy_start_date", null)
        // If either the IV or the ciphertext is missing, startDate is null and is still published
        // as null.
        val startDate = if (startDateIv != null && encryptedStartDate != null) {
            AesDecryptor.decrypt(startDateIv, encryptedStartDate, startDatePrefs, "policy_start_date")
        } else {
            null
        }

        Timber.d("title : $insuranceTitle")
        // The names are masked in the log, so it shows only whether each one exists.
        Timber.d("firstName : ${firstName?.let { "***" }}")
        Timber.d("lastName : ${lastName?.let { "***" }}")
        Timber.d("startDate : $startDate")
        title.value = insuranceTitle
        this.firstName.value = firstName
        this.lastName.value = lastName
        this.startDate.value = startDate

        Timber.d("********    getInsuranceDetails   **********")
        // Gson returns null for null input, so with no stored details the block below is skipped.
        // Then coverageCodes is not updated, sundhedCCodes is empty and the published contents
        // list is empty.
        val insuranceDetailsInfo = GsonBuilder().create().fromJson(KeystorePrefs(application).insuranceDetails, HealthInsuranceDetails::class.java)
        Timber.d("InsuranceDetailsInfo : $insuranceDetailsInfo")
        val sundhedCoverageCodes = ArrayList<String>()
        //loading all Coverage Code from insuranceDetails
        if (insuranceDetailsInfo != null) {
            kobnFlag.value = false

            insuranceClauseListReceived = insuranceDetailsInfo.insuranceInformationDetail.clauseList

            val clauseIdList = insuranceClauseListReceived.map { it.clauseId }
            Timber.d("clauseIdList :- $clauseIdList")
            // Branch order sets the priority. Clauses [PO07, PO02] give PO02, [PO06, PO07] give
            // PO06, and a list with none of the three gives PO00.
            when {
                clauseIdList.contains("PO02") -> clauseId.value = "PO02"
                clauseIdList.contains("PO06") -> clauseId.value = "PO06"
                clauseIdList.contains("PO07") -> clauseId.value = "PO07"
                else -> clauseId.value = "PO00"
            }
            Timber.d("Printing Clause : ${clauseId.value}")

            val insuredObjectList = insuranceDetailsInfo.insuranceInformationDetail.insuredObjectList

            insuredObjects =
                insuredObjectList.filter { it.insuredObjectTypeCode == "SUND" }

            // Every code except SUPR is collected, including KOBN itself. Codes repeated across
            // several SUND objects are kept as repeats.
            insuredObjects?.forEach { insuredObject ->
                insuredObject.coverageList.forEach { coverage ->
                    if (coverage.coverageCode != "SUPR")
                        sundhedCoverageCodes.add(coverage.coverageCode)
                    else
                        Timber.d("Skipping the element : ${coverage.coverageCode}")
                    if (coverage.coverageCode == "KOBN") {
                        kobnFlag.value = true
                    }
                }
            }

            Timber.d("Printing sundhedCoverageCodes1 before S4KO check: $sundhedCoverageCodes")

            // For product group S4KO, one SUHO entry is removed before mapping.
            if(insuranceDetailsInfo.insuranceInformationDetail.productGroupCode == "S4KO") {
                if (sundhedCoverageCodes.contains("SUHO")) {
                    Timber.d("It's S4KO with SUHO")
                    sundhedCoverageCodes.remove("SUHO")
                }
            }

            Timber.d("Printing sundhedCoverageCodes1 after S4KO check : $sundhedCoverageCodes")

            coverageCodes.value = sundhedCoverageCodes
        }

        // Several coverage codes can map to the same C-code, for example AFYS and FYSI both give
        // C2. Duplicates are removed later by distinct().
        val inputList = mutableListOf<String>()
        Timber.d("inputList : {$sundhedCoverageCodes}")
        // Companion codes such as SDUD and SDFL only change the result for other codes and fall to
        // the else branch themselves. Example: [FYSI, SDUD, PSYK, MISB] gives C3 for FYSI (SDUD
        // present, SDFL absent), C6 for PSYK (no SDFL) and C8 for MISB, so the list is [C3, C6,
        // C8].
        sundhedCoverageCodes.forEach { coverageCodeElement ->
            when (coverageCodeElement) {
                "AFYS", "FFYS", "FYSI", "SDFY" -> {
                    if (sundhedCoverageCodes.contains("SDUD") && sundhedCoverageCodes.contains("SDFL")) {
                        inputList.add("C5")
                    } else if (sundhedCoverageCodes.contains("SDUD")) {
                        inputList.add("C3")
                    } else if (sundhedCoverageCodes.contains("SDFL")) {
                        inputList.add("C4")
                    } else {
                        inputList.add("C2")
                    }
                }
                "APSY", "FPSY", "PSYK", "SDPS" -> {
                    if(sundhedCoverageCodes.contains("SDFL")) {
                        inputList.add("C7")
                    } else {
                        inputList.add("C6")
                    }
                }
                "MISB" -> {
                    inputList.add("C8")
                }
                "SUPP" -> {
                    inputList.add("C9")
                }
                "SMER" -> {
                    inputList.add("C10")
                }
                "DIAG" -> {
                    inputList.add("C11")
                }
                "SUTJ" -> {
                    inputList.add("C12")
                }
                "SUHO" -> {
                    inputList.add("C13")
                }
                "AGRU", "FGRU", "GRUN", "SDSF" -> {
                    inputList.add("C1")
                }
                else -> {
                    Timber.d("Skipping element : coverageCodeElement")
                }
            }
        }

        // sorted() compares strings, so [C3, C10, C1] becomes [C1, C10, C3]. The order matters
        // only for logging, because the content filter below uses contains.
        sundhedCCodes = inputList
            .distinct()
            .sorted()

        Timber.d("Printing CCodes : $sundhedCCodes")


        // If no coverages are stored, Gson returns null and the safe calls skip the loop.
        val coverageInfo = GsonBuilder().create()
            .fromJson(KeystorePrefs(application).getCoverages(), CoverageInfo::class.java)
        Timber.d("coverageInfo : $coverageInfo")
        val contentList: ArrayList<Content> = ArrayList()
        // Field codes are uppercased with Locale.ROOT so the device locale cannot change the
        // comparison. Output keeps the order of coverageInfo.contents, not of sundhedCCodes. With
        // no coverages stored the list stays empty.
        coverageInfo?.contents?.forEach { content ->
            if (sundhedCCodes.contains(content.fieldCode.uppercase(Locale.ROOT))) {
                contentList.add(content)
            }
        }
        // Assigned even when the list is empty, so observers are always notified after a load.
        contentsLiveData.value = contentList
    }

}
