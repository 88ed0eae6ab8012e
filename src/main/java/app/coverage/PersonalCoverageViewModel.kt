/*
 * Builds the list of personal insurance coverages shown on a screen and exposes it through
 * LiveData, along with loading and error state. On creation it reads insurance details and
 * coverages from KeystorePrefs. When both are stored and non-empty, it builds the list at once;
 * otherwise it starts up to two network requests, and each request's callback receives this view
 * model. loadCoveragesIfBothStored builds the list only after both hasNorneRoDetails and
 * hasPersonalCoverages are true. loadCoverages picks at most one coverage per known code prefix,
 * gives it a display name and drops repeated names.
 */
package app.coverage

import app.insurance.CoverageManager
import app.network.ContentServiceProvider
import app.network.OAuthServiceProvider
import app.secure.prefs.KeystorePrefs
import app.text.TextHelper
import dk.dalveno.sundhed.SundhedApplication
import dk.dalveno.sundhed.model.Content
import dk.dalveno.sundhed.model.PersonalCoverage
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import timber.log.Timber

class PersonalCoverageViewModel : ViewModel() {
    @JvmField val application = SundhedApplication.Companion.getInstance()
    /**
     * Request headers for the insurance-details call; they are filled only in init, and only when
     * both tokens are stored.
     */
    private val headers: HashMap<String, String> = HashMap()
    @JvmField val title: MutableLiveData<String> = MutableLiveData()
    var subTitle: MutableLiveData<String> = MutableLiveData("")
        private set
    var coverageInfo: MutableLiveData<String> = MutableLiveData("")
        private set
    var description: MutableLiveData<String> = MutableLiveData("")
        private set
    /**
     * Filled by loadCoverages with at most four entries, one per display name, and it holds no
     * value until then.
     */
    @JvmField val coverages: MutableLiveData<MutableList<PersonalCoverage>> = MutableLiveData()
    @JvmField val subpageCoverageCode: MutableLiveData<String> = MutableLiveData()
    @JvmField val content: MutableLiveData<Content> = MutableLiveData()
    @JvmField val loading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts false; init sets it true when a token needed for the insurance-details request is
     * missing.
     */
    @JvmField val isReady: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField val noConnection: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val unavailable: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * These flags are public and mutable, so they can be changed from outside the class;
     * loadCoveragesIfBothStored reads them both.
     */
    @JvmField var hasNorneRoDetails = false
    @JvmField var hasPersonalCoverages = false

    init {
        val norneRoDetails = KeystorePrefs(application).norneRoDetails
        val personalCoverages = KeystorePrefs(application).personalCoverages

        //check if the values in the shared preferences are not empty
        val hasNonEmptyNorneRoDetails = norneRoDetails != null && norneRoDetails.isNotEmpty()
        val hasNonEmptyPersonalCoverages = personalCoverages != null && personalCoverages.isNotEmpty()

        // When both values are stored and non-empty, the list is built from local data with no
        // network call, and loading is left untouched.
        if (hasNonEmptyNorneRoDetails && hasNonEmptyPersonalCoverages) {
            loadCoverages()
        } else {
            // When offline, only noConnection is set and neither request is sent, so both flags
            // stay false and loadCoveragesIfBothStored will not build the list.
            if (!TextHelper.isNetworkAvailable(application)) {
                noConnection.value = true
            } else {
                // In this class, loading is cleared again only in loadCoveragesIfBothStored, once
                // both parts are present.
                loading.value = true
                // Only a null value triggers this request; the two fetches below are independent
                // and can both be in flight at once.
                if (norneRoDetails == null) {
                    val accessToken = KeystorePrefs(application).accessToken
                    val idToken = KeystorePrefs(application).idToken
                    val authorization = "Bearer $accessToken"
                    // Without both tokens no request is sent, and isReady opens the error dialog.
                    if (accessToken != null && idToken != null) {
                        headers["Authorization"] = authorization
                        headers["Content-Type"] = "application/json"
                        headers["x-global-transaction-id"] =
                            "153eafa9-02e2-4195-94c1-0d808bafc00c"
                        headers["idtoken"] = idToken
                        // only the header names are logged, the values hold the tokens
                        Timber.d("getNorneRoDetailsHeader : ${headers.keys}")
                        // The call is asynchronous, and NorneRoDetailsCallback is given this view
                        // model for when the response arrives.
                        OAuthServiceProvider.getOAuthService()
                            .getNorneRoDetails(headers)
                            .enqueue(NorneRoDetailsCallback(this))
                    } else {
                        Timber.d("Access Token or Id Token can't be null")
                        isReady.value = true
                    }
                    // hasNorneRoDetails records whether the insurance details were already stored.
                    hasNorneRoDetails = false
                } else {
                    hasNorneRoDetails = true
                }
                // hasPersonalCoverages likewise records whether coverages were already stored.
                if (personalCoverages == null) {
                    ContentServiceProvider.getContentService().getPersonalCoverageInfo().enqueue(
                        CoverageInfoCallback(this)
                    )
                    hasPersonalCoverages = false
                } else {
                    hasPersonalCoverages = true
                }
            }
        }
    }

    /**
     * The list is built, and loading cleared, only when both flags are true; otherwise this only
     * logs, so calling it while one part is still missing changes nothing.
     */
    fun loadCoveragesIfBothStored() {
        if (hasNorneRoDetails && hasPersonalCoverages) {
            loading.value = false
            loadCoverages()
            Timber.d("Check status true")
        } else {
            Timber.d("Check status false")
        }
    }

    /**
     * Reads the title from KeystorePrefs and the valid coverages from a new CoverageManager, then
     * maps code prefixes to display names in a fixed order: SDPV Ulykke, SDKB and SDPI Sygdom,
     * ULTN and ULTY Tand, SDPH Sundhed. This order is the order of the resulting list.
     */
    private fun loadCoverages() {
        val title = KeystorePrefs(application).personalPolicyCategory
        Timber.d("title : $title")
        this.title.value = title
        val personalCoveragesList = CoverageManager().validCoverages
        val filteredCoverages: MutableList<PersonalCoverage> = ArrayList()

        // For each prefix only the first matching coverage is taken, and copy keeps all its other
        // fields.
        if (personalCoveragesList.any { it.coverageCode.startsWith("SDPV") }) {
            val coverageToAdd =
                personalCoveragesList.firstOrNull { it.coverageCode.startsWith("SDPV") }
            coverageToAdd?.let {
                val editedCoverage = it.copy(coverageName = "Ulykke")
                filteredCoverages.add(editedCoverage)
            }
        }

        if (personalCoveragesList.any { it.coverageCode.startsWith("SDKB") }) {
            val coverageToAdd =
                personalCoveragesList.firstOrNull { it.coverageCode.startsWith("SDKB") }
            coverageToAdd?.let {
                val editedCoverage = it.copy(coverageName = "Sygdom")
                filteredCoverages.add(editedCoverage)
            }
        }

        // SDPI shares the name Sygdom with SDKB, so it survives the name filter below only when no
        // SDKB coverage was added.
        if (personalCoveragesList.any { it.coverageCode.startsWith("SDPI") }) {
            val coverageToAdd =
                personalCoveragesList.firstOrNull { it.coverageCode.startsWith("SDPI") }
            coverageToAdd?.let {
                val editedCoverage = it.copy(coverageName = "Sygdom")
                filteredCoverages.add(editedCoverage)
            }
        }

        if (personalCoveragesList.any { it.coverageCode.startsWith("ULTN") }) {
            val coverageToAdd =
                personalCoveragesList.firstOrNull { it.coverageCode.startsWith("ULTN") }
            coverageToAdd?.let {
                val editedCoverage = it.copy(coverageName = "Tand")
                filteredCoverages.add(editedCoverage)
            }
        }

        // ULTY shares the name Tand with ULTN, so it survives the name filter below only when no
        // ULTN coverage was added.
        if (personalCoveragesList.any { it.coverageCode.startsWith("ULTY") }) {
            val coverageToAdd =
                personalCoveragesList.firstOrNull { it.coverageCode.startsWith("ULTY") }
            coverageToAdd?.let {
                val editedCoverage = it.copy(coverageName = "Tand")
                filteredCoverages.add(editedCoverage)
            }
        }

        if (personalCoveragesList.any { it.coverageCode.startsWith("SDPH") }) {
            val coverageToAdd =
                personalCoveragesList.firstOrNull { it.coverageCode.startsWith("SDPH") }
            coverageToAdd?.let {
                val editedCoverage = it.copy(coverageName = "Sundhed")
                filteredCoverages.add(editedCoverage)
            }
        }

        // Remove duplicates based on coverageCode
        val uniqueCodes = mutableSetOf<String>()
        val filteredCoveragesWithoutDuplicates =
            filteredCoverages.filter { uniqueCodes.add(it.coverageCode) }

        // Remove duplicates based on coverageName
        val uniqueNames = mutableSetOf<String>()
        // Keeps the first item for each name. For example, codes SDKB1, SDPI2 and ULTY3 give
        // Sygdom(SDKB1), Sygdom(SDPI2) and Tand(ULTY3), which reduce to Sygdom(SDKB1) and
        // Tand(ULTY3).
        val uniqueCoverages =
            filteredCoveragesWithoutDuplicates.filter { uniqueNames.add(it.coverageName) }
        // Setting value must happen on the main thread; an empty source list gives observers an
        // empty list.
        coverages.value = uniqueCoverages.toMutableList()
        Timber.d("********    get personal Coverages   **********${coverages}")
    }
}
