/*
 * Prepares the coverage sub page for one content code. The constructor runs all the work once. If
 * cached policy details and personal coverages are both stored, it publishes the customer's names,
 * the decrypted start date and a category chosen from the code. Otherwise it reports a network
 * error when offline, or sets loading and starts a coverage fetch when online. The fragment's
 * observers react to these LiveData fields: navigation, the list, titles, progress and the error
 * dialogs.
 */
package app.insurance.coverage;

import app.insurance.CoverageManager;
import app.network.ContentServiceProvider;
import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.model.PersonalCoverage;
import dk.dalveno.sundhed.sund.R;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;
import timber.log.Timber;
import kotlin.text.StringsKt;

public final class NorneRoSubViewModel extends ViewModel {
    /**
     * The code passed to the factory. The constructor matches it by substring to choose the
     * category.
     */
    public final String contentCode;

    public final MutableLiveData<String> lastName;
    public final MutableLiveData<String> categoryName;
    public final SundhedApplication application;
    /**
     * Set to a Content to ask for the details page. ContentNavigationObserver navigates and then
     * resets it to null.
     */
    public final MutableLiveData<Content> content;


    public final MutableLiveData<List<PersonalCoverage>> coverages;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<String> coverageTitle;
    /**
     * Starts FALSE. SomethingWentWrongObserver opens its dialog on TRUE and sets it back to FALSE.
     */
    public final MutableLiveData<Boolean> errorDialogVisible;
    public final MutableLiveData<String> firstName;
    public final MutableLiveData<String> startDate;
    /**
     * Has no initial value, so its observer is not called until the constructor or another caller
     * sets it.
     */
    public final MutableLiveData<Boolean> networkError;

    public NorneRoSubViewModel(final String content) {
        this.contentCode = content;
        this.coverages = new MutableLiveData<>();
        this.application = SundhedApplication.Companion.getInstance();
        this.categoryName = new MutableLiveData<>();
        this.coverageTitle = new MutableLiveData<>();
        this.firstName = new MutableLiveData<>("");
        this.lastName = new MutableLiveData<>("");
        this.startDate = new MutableLiveData<>("");
        this.loading = new MutableLiveData<>();
        this.errorDialogVisible = new MutableLiveData<>(Boolean.FALSE);
        this.networkError = new MutableLiveData<>();
        this.content = new MutableLiveData<>();
        final String norneRoDetails = new KeystorePrefs(application).getNorneRoDetails();
        final String personalCoverages = new KeystorePrefs(application).getPersonalCoverages();
        // Both cached values must be present. If either one is missing, the constructor takes the
        // offline or fetch path instead.
        if (norneRoDetails != null && personalCoverages != null) {
            final String personalPolicyCategory = new KeystorePrefs(application).getPersonalPolicyCategory();
            final String customerFirstName = new KeystorePrefs(application).getCustomerFirstName();
            final String customerLastName = new KeystorePrefs(application).getCustomerLastName();
            final KeystorePrefs keystorePrefs = new KeystorePrefs(application);
            String decryptedStartDate = null;
            // The start date is stored encrypted together with its IV
            final String startDateIv = keystorePrefs.prefs.getString("personal_policy_startdate_iv", null);
            final String encryptedStartDate = keystorePrefs.prefs.getString("personal_policy_startdate", null);
            // The IV and the ciphertext are both needed. If either is missing, the start date
            // stays null and is published as null.
            if (startDateIv != null && encryptedStartDate != null) {
                decryptedStartDate = keystorePrefs.decrypt(startDateIv, encryptedStartDate, "personal_policy_startdate");
            }
            Timber.d("title : " + personalPolicyCategory);
            // Only whether a name is present gets logged, as "***" or null.
            Timber.d("firstName : " + (customerFirstName == null ? null : "***"));
            Timber.d("lastName : " + (customerLastName == null ? null : "***"));
            Timber.d("startDate : " + decryptedStartDate);
            this.firstName.setValue(customerFirstName);
            this.lastName.setValue(customerLastName);
            this.startDate.setValue(decryptedStartDate);
            // The matching is case-sensitive, and the checks run in this order, so a code
            // containing both "SDPV" and "ULTY" is treated as accident. A code that matches none
            // of the checks leaves categoryName, coverageTitle and coverages with no value, so
            // their observers never fire.
            if (StringsKt.contains(content, "SDPV", false)) {
                this.categoryName.setValue("Ulykke");
                this.coverageTitle.setValue(this.application.getString(R.string.ulykke_subpage_title_txt));
                this.coverages.setValue(new CoverageManager().getAccidentCoverages());
                Timber.d("Coverage content code " + this.coverages.getValue());
            }
            else if (StringsKt.contains(content, "ULTY", false) || StringsKt.contains(content, "ULTN", false)) {
                this.categoryName.setValue("Tand");
                this.coverageTitle.setValue(this.application.getString(R.string.tand_subpage_title_txt));
                this.coverages.setValue(new CoverageManager().getDentalCoverages());
                Timber.d("Coverage content code " + this.coverages.getValue());
            }
            else if (StringsKt.contains(content, "SDKB", false) || StringsKt.contains(content, "SDPI", false)) {
                this.categoryName.setValue("Sygdom");
                this.coverageTitle.setValue(this.application.getString(R.string.sygdom_subpage_title_txt));
                this.coverages.setValue(new CoverageManager().getIllnessCoverages());
                Timber.d("Coverage content code " + this.coverages.getValue());
            }
        }
        else {
            // When offline, only networkError is set; loading is never set on this path.
            if (!TextHelper.INSTANCE.isNetworkAvailable(this.application)) {
                this.networkError.setValue(Boolean.TRUE);
                return;
            }
            // When online, loading is set even though a fetch may start below.
            this.loading.setValue(Boolean.TRUE);
            // A fetch starts only when the coverages are missing. If only the policy details are
            // missing, loading is set but no request is made.
            if (personalCoverages == null) {
                ContentServiceProvider.getContentService().getPersonalCoverageInfo().enqueue(new CoverageInfoCallback());
            }
        }
    }
}
