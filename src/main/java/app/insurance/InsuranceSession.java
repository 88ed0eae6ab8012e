/*
 * Chooses which insurance policy the signed-in user works with and persists it.
 * selectActiveInsurance is the shared core: open-ended policies win, otherwise one whose end date
 * has not passed. loginWithInsurances runs it once per policy-number prefix group and saves
 * personal policy data, while loadSelectedInsurance runs it on the healthInsurances field and
 * saves the main policy. Both write to the private preferences file and KeystorePrefs, put the
 * caller's tokens into the shared header maps, then enqueue Retrofit requests whose callbacks get
 * this session. The flags and selected policy are LiveData, so any path that sets them must run on
 * the main thread.
 */
package app.insurance;

import android.content.Context;
import android.content.SharedPreferences;

import dk.dalveno.sundhed.SundhedApplication;
import dk.dalveno.sundhed.model.HealthInsurance;
import dk.dalveno.sundhed.model.InsuredOrPolicyHolder;
import dk.dalveno.sundhed.model.MarketSegment;

import app.network.OAuthServiceProvider;
import app.secure.prefs.KeystorePrefs;
import app.logging.TealiumTracker;
import app.text.TextHelper;

import androidx.lifecycle.MutableLiveData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import timber.log.Timber;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class InsuranceSession {
    public final SundhedApplication application;
    /**
     * Starts empty. loadSelectedInsurance sets it from the chosen policy, and saveUserDetails only
     * logs it.
     */
    public String searchKey;
    public final HashMap<String, String> headers;
    /**
     * Shared by loginWithInsurances and loadSelectedInsurance. Both write the same four keys, so a
     * later call replaces the earlier values rather than adding entries.
     */
    public final HashMap<String, String> insuranceDetailsHeaders;
    /**
     * Filled only by loadSelectedInsurance, with Authorization, Content-Type and idtoken.
     */
    public final HashMap<String, String> claimsHeaders;
    /**
     * Both flags start as FALSE. In this class they are written only by selectActiveInsurance, and
     * only with false, so the requireNonNull checks on their values hold here.
     */
    public final MutableLiveData<Boolean> isHealthInsuranceUser;
    public final MutableLiveData<Boolean> isInsuredUser;
    /**
     * Empty until loadSelectedInsurance picks a policy. It then holds that policy with its search
     * key already filled in.
     */
    public final MutableLiveData<HealthInsurance> selectedInsurance;
    public List<HealthInsurance> insuranceList;
    /**
     * Read by loadSelectedInsurance. It starts as an immutable empty list, which selects nothing
     * and clears isHealthInsuranceUser.
     */
    public List<HealthInsurance> healthInsurances;
    /**
     * Not assigned in this class. saveUserDetails dereferences it, so it must be set before any
     * save runs.
     */
    public InsuredOrPolicyHolder insuredOrPolicyHolder;
    public List<MarketSegment> marketSegments;
    /**
     * Appended to a policy number when the chosen policy has no search key of its own.
     */
    public final String insuranceSearchSuffix;
    /**
     * Lists start empty and flags start false, so the session reads as having no insurance until a
     * selection runs.
     */
    public InsuranceSession() {
        application = SundhedApplication.Companion.getInstance();
        insuranceSearchSuffix = "002000002";
        searchKey = "";
        headers = new HashMap();
        insuranceDetailsHeaders = new HashMap();
        claimsHeaders = new HashMap();
        isHealthInsuranceUser = new MutableLiveData<>(Boolean.FALSE);
        isInsuredUser = new MutableLiveData<>(Boolean.FALSE);
        selectedInsurance = new MutableLiveData<>();
        insuranceList = Collections.emptyList();
        healthInsurances = Collections.emptyList();
    }

    /**
     * Picks one active policy per prefix group and stores it, then requests personal insurance
     * details. A group with matches but no active policy gives null and is skipped.
     */
    public static final void loginWithInsurances(
            InsuranceSession session,
            String accessToken,
            String idToken,
            List healthInsurances,
            SimpleDateFormat simpleDateFormat,
            long current
    ) throws ParseException {
        // Policy numbers starting with "680"
        boolean hasNorneRo = false;
        // First pass only checks whether any policy number starts with 680 (case-sensitive). The
        // filtered sublist is built only when one exists.
        for (Object item : healthInsurances) {
            if (StringsKt.startsWith(((HealthInsurance) item).getPolicyNumber(), "680", false)) {
                hasNorneRo = true;
                break;
            }
        }
        // Stays null when no 680 policy exists or none of them qualifies, and the save step below
        // then skips this group.
        HealthInsurance activeNorneRo = null;
        if (hasNorneRo) {
            ArrayList list = new ArrayList();
            Iterator iterator = healthInsurances.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                HealthInsurance insurance = (HealthInsurance) item;
                if (StringsKt.startsWith(insurance.getPolicyNumber(), "680", false)) {
                    list.add(item);
                }
            }

            // forHealthInsurance is false, so a group with matches but no qualifying policy clears
            // isInsuredUser. One such group clears it even if another group finds a policy.
            activeNorneRo = session.selectActiveInsurance(list, simpleDateFormat, current, false);
        }

        // Policy numbers starting with "780"
        boolean hasOccupationalInsurance = false;
        // Same two-pass filter as above, for policy numbers starting with 780.
        for (Object item : healthInsurances) {
            if (StringsKt.startsWith(((HealthInsurance) item).getPolicyNumber(), "780", false)) {
                hasOccupationalInsurance = true;
                break;
            }
        }
        HealthInsurance activeOccupationalInsurance = null;
        if (hasOccupationalInsurance) {
            ArrayList list = new ArrayList();
            Iterator iterator = healthInsurances.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                HealthInsurance insurance = (HealthInsurance) item;
                if (StringsKt.startsWith(insurance.getPolicyNumber(), "780", false)) {
                    list.add(item);
                }
            }

            // Passes false here too, so this group can also clear isInsuredUser.
            activeOccupationalInsurance = session.selectActiveInsurance(list, simpleDateFormat, current, false);
        }

        // Policy numbers starting with "880"
        boolean hasSwedishInsurance = false;
        // Same two-pass filter, for policy numbers starting with 880.
        for (Object item : healthInsurances) {
            if (StringsKt.startsWith(((HealthInsurance) item).getPolicyNumber(), "880", false)) {
                hasSwedishInsurance = true;
                break;
            }
        }
        HealthInsurance activeSwedishInsurance = null;
        if (hasSwedishInsurance) {
            ArrayList list = new ArrayList();
            Iterator iterator = healthInsurances.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                HealthInsurance insurance = (HealthInsurance) item;
                if (StringsKt.startsWith(insurance.getPolicyNumber(), "880", false)) {
                    list.add(item);
                }
            }

            activeSwedishInsurance = session.selectActiveInsurance(list, simpleDateFormat, current, false);
        }

        // Groups save independently, in the order 680, 780, 880. With several active groups,
        // saveUserDetails and saveInsuranceDetails run once per group, and the last group's values
        // are written last.
        if (activeNorneRo != null) {
            String policyNumber = activeNorneRo.getPolicyNumber();

            boolean emptyPolicyNumber;
            // A null or empty policy number skips both saves for this group.
            if (policyNumber != null && policyNumber.length() != 0) {
                emptyPolicyNumber = false;
            } else {
                emptyPolicyNumber = true;
            }

            if (!emptyPolicyNumber) {
                // saveUserDetails reads insuredOrPolicyHolder, so that field must be set before
                // this runs.
                session.saveUserDetails();
                session.saveInsuranceDetails(activeNorneRo);
            }
        }

        if (activeOccupationalInsurance != null) {
            String policyNumber = activeOccupationalInsurance.getPolicyNumber();
            boolean emptyPolicyNumber;
            if (policyNumber != null && policyNumber.length() != 0) {
                emptyPolicyNumber = false;
            } else {
                emptyPolicyNumber = true;
            }

            if (!emptyPolicyNumber) {
                session.saveUserDetails();
                session.saveInsuranceDetails(activeOccupationalInsurance);
            }
        }

        if (activeSwedishInsurance != null) {
            String policyNumber = activeSwedishInsurance.getPolicyNumber();
            boolean emptyPolicyNumber;
            if (policyNumber != null && policyNumber.length() != 0) {
                emptyPolicyNumber = false;
            } else {
                emptyPolicyNumber = true;
            }

            if (!emptyPolicyNumber) {
                session.saveUserDetails();
                session.saveInsuranceDetails(activeSwedishInsurance);
            }
        }
        // Only logs. Having both flags true changes nothing else here.
        if (Boolean.TRUE.equals(session.isHealthInsuranceUser.getValue()) && Boolean.TRUE.equals(session.isInsuredUser.getValue())) {
            Timber.d(" Both insurances" + session.isHealthInsuranceUser.getValue() + " " + session.isInsuredUser.getValue());
        }
        Context context = TextHelper.app;
        SharedPreferences sharedPreferences =
                context.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE);
        Boolean insuredUser = session.isInsuredUser.getValue();
        // The flag is created with FALSE and is never set to null in this class, so this check
        // does not throw on that path.
        Objects.requireNonNull(insuredUser);
        boolean value = insuredUser;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isHealthInsuranceUser", value);
        editor.apply();
        // The access token goes out as a Bearer credential and the ID token in its own idtoken
        // header.
        String authorization = "Bearer " + accessToken;
        session.insuranceDetailsHeaders.put("Authorization", authorization);
        session.insuranceDetailsHeaders.put("Content-Type", "application/json");
        // This transaction id is the same fixed string on every call.
        session.insuranceDetailsHeaders.put("x-global-transaction-id", "153eafa9-02e2-4195-94c1-0d808bafc00c");
        session.insuranceDetailsHeaders.put("idtoken", idToken);
        Timber.d("getNorneRoDetailsHeader : " + session.insuranceDetailsHeaders.keySet());
        // enqueue returns at once, and NorneRoDetailsCallback handles the reply later. Nothing
        // after this call in the method can see its result.
        OAuthServiceProvider.getOAuthService().getNorneRoDetails(session.insuranceDetailsHeaders)
                .enqueue(new NorneRoDetailsCallback(session));
    }

    /**
     * Picks the policy to use: policies without any end date first (latest start date first),
     * otherwise a policy whose end date or insured end date has not passed yet.
     */
    public final HealthInsurance selectActiveInsurance(List<HealthInsurance> healthInsurances,
                                                       SimpleDateFormat simpleDateFormat,
                                                       long current, boolean forHealthInsurance) throws ParseException {
        // A policy counts as open-ended only when both its end date and its insured end date are
        // null or empty.
        ArrayList withoutEndDate = new ArrayList();
        Iterator<HealthInsurance> iterator = healthInsurances.iterator();
        while (iterator.hasNext()) {
            HealthInsurance insurance = iterator.next();
            String endDate = insurance.getEndDate();
            if (endDate == null || endDate.length() == 0) {
                String insuredEndDate = insurance.getInsuredEndDate();
                if (insuredEndDate == null || insuredEndDate.length() == 0) {
                    withoutEndDate.add(insurance);
                }
            }
        }
        // Mode 0 orders by start date with the latest first, so get(0) further down is the most
        // recently started open-ended policy.
        List pureActivePolicies = CollectionsKt.sortedWith(withoutEndDate, new PolicyDateComparator(0, simpleDateFormat));
        HealthInsurance policy;

        // Fallback when no policy is open-ended: candidates are policies whose end date, or
        // insured end date, is at or after current.
        if (pureActivePolicies.isEmpty()) {
            Timber.d("pureActivePolicies are empty :");
            ArrayList withEndDate = new ArrayList();
            Iterator<HealthInsurance> endDateIterator = healthInsurances.iterator();
            while (endDateIterator.hasNext()) {
                HealthInsurance insurance = endDateIterator.next();
                String endDate = insurance.getEndDate();
                if (endDate != null && endDate.length() != 0) {
                    withEndDate.add(insurance);
                }
            }
            ArrayList notEnded = new ArrayList();
            for (Object item : withEndDate) {
                // A date equal to current still counts because of >=. For example, an end date
                // parsing to 1000 ms with current 900 is kept. Text the format cannot read throws
                // ParseException, which leaves this method.
                if (simpleDateFormat.parse(((HealthInsurance) item).getEndDate()).getTime() >= current) {
                    notEnded.add(item);
                }
            }

            // Sorted by start date, latest first, just like the open-ended list. The end date does
            // not affect the order.
            List endDatePolicies = CollectionsKt.sortedWith(notEnded, new PolicyDateComparator(1, simpleDateFormat));
            Timber.d("Printing endDatePolicies Policies Sorted :");
            // This loop and the similar one below only log, but they parse every start date, so a
            // start date the format cannot read throws here.
            Iterator policyIterator = endDatePolicies.iterator();

            long startDate;
            while (policyIterator.hasNext()) {
                HealthInsurance insurance = (HealthInsurance) policyIterator.next();
                Timber.d("Policy :- " + insurance);
                startDate = (simpleDateFormat.parse(insurance.getStartDate())).getTime();
                Timber.d("start date :- " + startDate);
                Timber.d("current date :- " + current);
            }

            // A policy with both end dates set and not yet passed can appear in both candidate
            // lists.
            ArrayList withInsuredEndDate = new ArrayList();
            Iterator<HealthInsurance> insuredEndDateIterator = healthInsurances.iterator();
            while (insuredEndDateIterator.hasNext()) {
                HealthInsurance insurance = insuredEndDateIterator.next();
                String insuredEndDate = insurance.getInsuredEndDate();
                if (insuredEndDate != null && insuredEndDate.length() != 0) {
                    withInsuredEndDate.add(insurance);
                }
            }
            ArrayList notInsuredEnded = new ArrayList();
            for (Object item : withInsuredEndDate) {
                if (simpleDateFormat.parse(((HealthInsurance) item).getInsuredEndDate()).getTime() >= current) {
                    notInsuredEnded.add(item);
                }
            }

            List insuredEndDatePolicies = CollectionsKt.sortedWith(notInsuredEnded, new PolicyDateComparator(2, simpleDateFormat));

            Timber.d("Printing insuredEndDatePolicies Policies Sorted :");
            policyIterator = insuredEndDatePolicies.iterator();

            while (policyIterator.hasNext()) {
                HealthInsurance insurance = (HealthInsurance) policyIterator.next();
                Timber.d("Policy :- " + insurance);
                startDate = (simpleDateFormat.parse(insurance.getStartDate())).getTime();
                Timber.d("start date :- " + startDate);
                Timber.d("current date :- " + current);
            }

            // When nothing qualifies, the flag chosen by forHealthInsurance is cleared and null is
            // returned.
            if (endDatePolicies.isEmpty() && insuredEndDatePolicies.isEmpty()) {
                Timber.d("endDatePolicies & insuredEndDatePolicies are empty:");
                if (forHealthInsurance) {
                    this.isHealthInsuranceUser.setValue(false);
                } else {
                    this.isInsuredUser.setValue(false);
                }
                policy = null;
            } else if (endDatePolicies.isEmpty()) {
                Timber.d("endDatePolicies are empty:");
                // Only the insured-end-date list has a candidate, so its first entry (latest start
                // date) is used.
                policy = (HealthInsurance) insuredEndDatePolicies.get(0);
            } else if (insuredEndDatePolicies.isEmpty()) {
                Timber.d(" insuredEndDatePolicies are empty:");
                policy = (HealthInsurance) endDatePolicies.get(0);
            } else if (!endDatePolicies.isEmpty() && !insuredEndDatePolicies.isEmpty()) {
                Timber.d("endDatePolicies & insuredEndDatePolicies both are not empty:");

                // Both lists have a candidate, so the end date of one list's first policy is
                // compared with the insured end date of the other list's first policy. Ties go to
                // the end-date list. For example, 2000 ms against 1500 ms picks
                // endDatePolicies.get(0).
                policy = simpleDateFormat.parse(((HealthInsurance) endDatePolicies.get(0)).getEndDate()).compareTo(simpleDateFormat.
                        parse(((HealthInsurance) insuredEndDatePolicies.get(0)).getInsuredEndDate())) >= 0 ?
                        (HealthInsurance) endDatePolicies.get(0) : (HealthInsurance) insuredEndDatePolicies.get
                        (0);
            } else {
                policy = null;
            }
        } else {
            Timber.d("Printing Pure Active Insurance Policies Sorted :");
            Iterator policyIterator = pureActivePolicies.iterator();

            while (policyIterator.hasNext()) {
                Object item = policyIterator.next();
                Timber.d("Policy :- " + item);
            }
            // The open-ended list is known to be non-empty here, so get(0) cannot throw.
            policy = (HealthInsurance) pureActivePolicies.get(0);
        }
        // An empty input list also ends here: every list is empty, the flag is cleared and this
        // returns null.
        return policy;
    }

    /**
     * Selects the active health policy from healthInsurances, stores its key data, then starts the
     * claims and insurance-details requests. An empty or fully expired healthInsurances stores
     * and requests nothing.
     */
    public final void loadSelectedInsurance(String accessToken
            , String idToken
            , SimpleDateFormat simpleDateFormat
            , long current) throws ParseException {
        String searchKey;
        // Passes true, so when nothing qualifies it is isHealthInsuranceUser that is cleared,
        // before the early return below.
        HealthInsurance healthInsurance = selectActiveInsurance(healthInsurances,
                simpleDateFormat, current, true);
        Timber.d("Printing Selected Health Insurance  " + healthInsurance);
        if (healthInsurance == null) {
            return;
        }
        searchKey = healthInsurance.getSearchKey();
        // A non-empty search key is kept. Otherwise the key becomes the policy number with
        // insuranceSearchSuffix appended, so policy number 12 gives 12002000002.
        if (searchKey != null && searchKey.length() != 0) {
        } else {
            healthInsurance.setSearchKey(
                    healthInsurance.getPolicyNumber() + insuranceSearchSuffix);
        }
        Objects.requireNonNull(healthInsurance);
        this.searchKey = healthInsurance.getSearchKey();
        // LiveData.setValue throws unless called on the main thread, so this method must run
        // there.
        selectedInsurance.setValue(healthInsurance);
        Context context = this.application;
        SharedPreferences sharedPreferences =
                context.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE);
        Boolean healthInsuranceUser = this.isHealthInsuranceUser.getValue();
        Objects.requireNonNull(healthInsuranceUser);
        boolean value = healthInsuranceUser;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isHealthInsuranceUser", value);
        editor.apply();
        // saveUserDetails throws if insuredOrPolicyHolder is null. The preference write above has
        // already been applied by then.
        saveUserDetails();
        String insuranceStartDate;
        // The insured start date wins over the policy start date when it is non-empty, the same
        // rule saveInsuranceDetails uses.
        String insuredStartDate = healthInsurance.getInsuredStartDate();
        if (insuredStartDate != null && insuredStartDate.length() != 0) {
            insuranceStartDate = healthInsurance.getInsuredStartDate();
        } else {
            insuranceStartDate = healthInsurance.getStartDate();
        }

        String title = healthInsurance.getProductCategoryLong();
        searchKey = this.searchKey;
        String custPolicyNumber = healthInsurance.getPolicyNumber();
        Context context1 = this.application;
        SharedPreferences sharedPreferences1 =
                context1.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = sharedPreferences1.edit();
        editor1.putString("insurance_title", title);
        editor1.apply();
        // Start date, search key and policy number are stored as separate KeystorePrefs entries,
        // with a new instance created for each write.
        new KeystorePrefs(this.application)
            .setPolicyStartDate(insuranceStartDate);
        new KeystorePrefs(this.application)
            .setPolicySearchKey(searchKey);
        new KeystorePrefs(this.application)
                .setCustomerPolicy(custPolicyNumber);
        HashMap<String, String> customEvent = new HashMap();
        customEvent.put("custom_event", "login");
        // The login event is tracked only after a policy is selected. An empty selection returns
        // before this point.
        TealiumTracker.trackScreen("login screen", customEvent);
        if (Boolean.TRUE.equals(this.isHealthInsuranceUser.getValue()) && Boolean.TRUE.equals(this.isInsuredUser.getValue())) {
            Timber.d(" Both insurances" + this.isHealthInsuranceUser.getValue() + " " + this.isInsuredUser.getValue());
        }

        Timber.d("********    getClaimsInfo   **********");
        String authorization = "Bearer " + accessToken;
        this.claimsHeaders.put("Authorization", authorization);
        this.claimsHeaders.put("Content-Type", "application/json");
        this.claimsHeaders.put("idtoken", idToken);
        Timber.d("getClaimsHeader : " + this.claimsHeaders.keySet());
        // The claims request is started before the details request. Its callback only changes the
        // application's bookable-claim flag.
        OAuthServiceProvider.getOAuthService().getClaimsInfo(this.claimsHeaders).enqueue(new ClaimsCallback(this));
        // Re-reads the field, which still holds the selected policy's key set above.
        searchKey = this.searchKey;
        Timber.d("********    getInsuranceDetails   **********");
        authorization = "Bearer " + accessToken;
        this.insuranceDetailsHeaders.put("Authorization", authorization);
        this.insuranceDetailsHeaders.put("Content-Type", "application/json");
        this.insuranceDetailsHeaders.put("x-global-transaction-id", "153eafa9-02e2-4195-94c1-0d808bafc00c");
        this.insuranceDetailsHeaders.put("idtoken", idToken);
        Timber.d("getInsuranceDetailsHeader : " + this.insuranceDetailsHeaders.keySet());
        // The search key goes with the request as a separate argument, and
        // HealthInsuranceDetailsCallback handles the reply independently of the claims reply.
        OAuthServiceProvider.getOAuthService().getWebInsuranceDetails(this.insuranceDetailsHeaders, searchKey).enqueue(new HealthInsuranceDetailsCallback(this));
    }

    /**
     * Copies name and CPR from insuredOrPolicyHolder into KeystorePrefs, then marks the user
     * logged in and records the current time in preferences.
     */
    public final void saveUserDetails() {
        String firstName = this.insuredOrPolicyHolder.getFirstName();
        String lastName = this.insuredOrPolicyHolder.getLastName();
        String cprNumber = this.insuredOrPolicyHolder.getCivilRegistrationNumber();

        // Logs only whether each value is present: a null value prints as null, anything else as
        // ***.
        Timber.d("sundhedUserFirstName : " + (firstName == null ? null : "***"));
        Timber.d("sundhedUserLastName : " + (lastName == null ? null : "***"));
        Timber.d("sundhedUserCprNumber : " + (cprNumber == null ? null : "***"));
        Timber.d("searchKey : " + this.searchKey + "!!");
        // A null name skips its write, so this call leaves that entry as it was. The CPR number is
        // written even when null.
        if (firstName != null) {
            new KeystorePrefs(this.application).setCustomerFirstName(firstName);
        }

        if (lastName != null) {
            new KeystorePrefs(this.application).setCustomerLastName(lastName);
        }

        new KeystorePrefs(this.application).setCustomerCpr(cprNumber);
        Context context = this.application;
        SharedPreferences sharedPreferences =
                context.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The login flag and the timestamp go through separate editors, each with its own queued
        // apply.
        editor.putBoolean("is_user_logged_in", true);
        editor.apply();
        Calendar calendar = Calendar.getInstance();
        // Milliseconds since the epoch, taken at the moment of saving.
        long currentTime = calendar.getTimeInMillis();
        Timber.d("Current Login Time " + currentTime);

        Context context1 = this.application;
        SharedPreferences sharedPreferences1 =
                context1.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = sharedPreferences1.edit();
        editor1.putLong("user_logged_in_time", currentTime);
        editor1.apply();

    }

    /**
     * Stores the personal policy number, start date and product category. If both start dates are
     * missing, requireNonNull throws NullPointerException after the policy number has already been
     * stored.
     */
    public final void saveInsuranceDetails(HealthInsurance policy) {
        String insuranceStartDate;
        String insuredStartDate = policy.getInsuredStartDate();
        if (insuredStartDate != null && insuredStartDate.length() != 0) {
            insuranceStartDate = policy.getInsuredStartDate();
        } else {
            insuranceStartDate = policy.getStartDate();
        }

        new KeystorePrefs(this.application)
                .setCustomerPersonalPolicy(policy.getPolicyNumber());
        new KeystorePrefs(this.application).setPersonalPolicyStartdate(
                Objects.requireNonNull(insuranceStartDate));
        new KeystorePrefs(this.application)
                .setPersonalPolicyCategory(policy.getProductCategoryLong());
    }

}
