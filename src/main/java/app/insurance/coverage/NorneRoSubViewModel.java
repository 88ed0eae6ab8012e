package app.insurance.coverage;

import app.insurance.CoverageManager;
import app.network.ContentServiceProvider;
import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.Content;
import dk.dalveno.sundhed.model.PersonalCoverage;
import dk.dalveno.sundhed.sund.R;

import g.p.a0;
import g.p.r;

import java.util.List;

/**
 * All loading happens in the constructor from stored preferences; observers see the values set
 * here, or an error flag.
 */
public final class NorneRoSubViewModel extends a0 {
    public final String contentCode;

    public final r<String> lastName;
    public final r<String> categoryName;
    public final SundhedApplication application;
    public final r<Content> content;


    public final r<List<PersonalCoverage>> coverages;
    public final r<Boolean> serverError;
    public final r<String> coverageTitle;
    public final r<Boolean> errorDialogVisible;
    public final r<String> firstName;
    public final r<String> startDate;
    public final r<Boolean> networkError;

    public NorneRoSubViewModel(final String content) {
        this.contentCode = content;
        new r<>();
        this.coverages = new r<>();
        this.application = SundhedApplication.companion.getInstance();
        this.categoryName = new r<>();
        this.coverageTitle = new r<>();
        // First name, last name and start date hold empty strings until the stored values are
        // written below.
        this.firstName = new r<>("");
        this.lastName = new r<>("");
        this.startDate = new r<>("");
        new r<>();
        this.serverError = new r<>();
        this.errorDialogVisible = new r<>(Boolean.FALSE);
        this.networkError = new r<>();
        this.content = new r<>();
        final SundhedApplication application = this.application;
        final String norneRoDetails = new KeystorePrefs(application).getNorneRoDetails();
        final SundhedApplication application2 = this.application;
        final String personalCoverages = new KeystorePrefs(application2).getPersonalCoverages();
        // Both the stored details and the stored coverages are required; if either is missing, the
        // error branch runs instead.
        if (norneRoDetails != null && personalCoverages != null) {
            final String personalPolicyCategory = new KeystorePrefs(application).getPersonalPolicyCategory();
            final String customerFirstName = new KeystorePrefs(application).getCustomerFirstName();
            final String customerLastName = new KeystorePrefs(application).getCustomerLastName();
            final KeystorePrefs keystorePrefs = new KeystorePrefs(application);
            String text = null;
            // The start date is stored encrypted together with its IV
            final String code = keystorePrefs.prefs.getString("personal_policy_startdate_iv", null);
            final String string = keystorePrefs.prefs.getString("personal_policy_startdate", null);
            // Decryption runs only when both the IV and the value are stored; otherwise startDate
            // receives null.
            if (code != null && string != null) {
                text = keystorePrefs.decrypt(code, string, "personal_policy_startdate");
            }
            n.a.a.a("title : " + personalPolicyCategory, new Object[0]);
            n.a.a.a("firstName : " + (customerFirstName == null ? null : "***"), new Object[0]);
            n.a.a.a("lastName : " + (customerLastName == null ? null : "***"), new Object[0]);
            n.a.a.a("startDate : " + text, new Object[0]);
            this.firstName.i(customerFirstName);
            this.lastName.i(customerLastName);
            this.startDate.i(text);
            // The codes are checked in order and the first match wins. A code matching none leaves
            // categoryName, coverageTitle and coverages without a value.
            if (i.s.e_2.b(content, "SDPV", false, 2)) {
                this.categoryName.i("Ulykke");
                this.coverageTitle.i(this.application.getString(R.string.ulykke_subpage_title_txt));
                this.coverages.i(new CoverageManager().getAccidentCoverages());
                n.a.a.a("Coverage content code " + this.coverages.d(), new Object[0]);
            }
            else if (i.s.e_2.b(content, "ULTY", false, 2) || i.s.e_2.b(content, "ULTN", false, 2)) {
                this.categoryName.i("Tand");
                this.coverageTitle.i(this.application.getString(R.string.tand_subpage_title_txt));
                this.coverages.i(new CoverageManager().getDentalCoverages());
                n.a.a.a("Coverage content code " + this.coverages.d(), new Object[0]);
            }
            else if (i.s.e_2.b(content, "SDKB", false, 2) || i.s.e_2.b(content, "SDPI", false, 2)) {
                this.categoryName.i("Sygdom");
                this.coverageTitle.i(this.application.getString(R.string.sygdom_subpage_title_txt));
                this.coverages.i(new CoverageManager().getIllnessCoverages());
                n.a.a.a("Coverage content code " + this.coverages.d(), new Object[0]);
            }
        }
        else {
            // When offline, only networkError is set and no fetch starts.
            if (!TextHelper.INSTANCE.isNetworkAvailable(this.application)) {
                this.networkError.i(Boolean.TRUE);
                return;
            }
            // When online, serverError is set even though a fetch may start below.
            this.serverError.i(Boolean.TRUE);
            if (personalCoverages == null) {
                // The fetched coverages are stored, not delivered here, so only a view model
                // created afterwards picks them up.
                ContentServiceProvider.getContentService().getPersonalCoverageInfo().x(new CoverageInfoCallback());
            }
        }
    }
}
