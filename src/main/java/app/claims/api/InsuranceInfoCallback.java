/*
 * Handles the response that lists the user's insurances and fills the LoginViewModel from it. It
 * sets insuranceChecked, insuredOrPolicyHolder and marketSegments, then splits policies into
 * health ones (number starting 652) and personal ones (680, 780 or 880 with a Personforsikring
 * category). Each group is cut to policies already started and sorted by start date. The two
 * resulting lists set the final isHealthInsuranceUser and hasPersonalInsurance flags and decide
 * whether loadUserData and processPersonalInsurances run. Every path that does not throw ends in
 * LoginViewModel.checkLoginResult, which is also the only action on a network failure.
 */
package app.claims.api;

import dk.dalveno.sundhed.model.HealthInsurance;
import dk.dalveno.sundhed.model.HealthInsuranceInfo;

import app.text.TextHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Works out which insurances the user holds and drives the login flow on the view model. accessToken and
 * idToken are only passed on to loadUserData and processPersonalInsurances.
 */
public final class InsuranceInfoCallback implements Callback<HealthInsuranceInfo> {
    /**
     * Shared with the rest of the login flow: this callback writes its insurance fields and lists
     * here and then hands control back through checkLoginResult.
     */
    public final LoginViewModel viewModel;
    public final String accessToken;
    public final String idToken;

    public InsuranceInfoCallback(LoginViewModel viewModel, String accessToken, String idToken) {
        this.viewModel = viewModel;
        this.accessToken = accessToken;
        this.idToken = idToken;
    }

    @Override
    public void onFailure(Call<HealthInsuranceInfo> call, Throwable t) {
        Timber.d(h.a.a.a.a.errorMessage(call, "call", t, "t", "We got error : + "));
        // insuranceChecked is not set here, and every insurance field keeps its previous value
        // when checkLoginResult reads the view model.
        LoginViewModel.checkLoginResult(this.viewModel);
    }

    @Override
    public void onResponse(Call<HealthInsuranceInfo> call, Response<HealthInsuranceInfo> response) {
        // The try lets the checked ParseException from dateFormat.parse escape unchecked. A start
        // date that does not parse ends the method before any checkLoginResult call, leaving the
        // flags as far as they were set.
        try {
            if (h.a.a.a.a.isSuccessful(call, "call", response, "response")) {
                HealthInsuranceInfo insuranceInfo = response.body();
                Timber.d(Intrinsics.stringPlus("getInsuranceInfo Code : ", Integer.valueOf(response.code())));
                Timber.d(String.valueOf(insuranceInfo));
                // This is set before the null check, so a successful response with a null body
                // ends in checkLoginResult as a customer without policies.
                this.viewModel.insuranceChecked = true;
                if (insuranceInfo != null) {
                    LoginViewModel loginViewModel = this.viewModel;
                    // Copied from the body before any filtering, so they are set even if a later
                    // parse throws.
                    loginViewModel.insuredOrPolicyHolder = insuranceInfo.getInsuredOrPolicyHolder();
                    loginViewModel.marketSegments = insuranceInfo.getMarketSegmentList();
                    Timber.d("Prinance Receiting Insurved :");
                    for (HealthInsurance hi : insuranceInfo.getHealthInsuranceList()) {
                        Timber.d(Intrinsics.stringPlus("Policy :- ", hi));
                    }

                    // any policy number starting with 652
                    List<HealthInsurance> policies = insuranceInfo.getHealthInsuranceList();
                    // An empty list gives false without iterating. The logging loop above has
                    // already iterated the list, so it cannot be null here.
                    boolean anyHealthPolicy = (policies instanceof Collection) && policies.isEmpty();
                    if (anyHealthPolicy) {
                        anyHealthPolicy = false;
                    } else {
                        // Stops at the first match: for policy numbers starting 680 then 652, the
                        // loop ends on the second item with true.
                        Iterator<HealthInsurance> iterator = policies.iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                HealthInsurance policy = iterator.next();
                                // The "652" test here must match the filter below, or
                                // isHealthInsuranceUser and healthInsurances will disagree.
                                if (StringsKt.startsWith(policy.getPolicyNumber(), "652", false)) {
                                    anyHealthPolicy = true;
                                    break;
                                }
                            } else {
                                anyHealthPolicy = false;
                                break;
                            }
                        }
                    }
                    // Provisional: it only decides whether the health block below runs, and is
                    // overwritten once the started policies are known.
                    loginViewModel.isHealthInsuranceUser = anyHealthPolicy;

                    List<HealthInsurance> insuranceList = insuranceInfo.getHealthInsuranceList();
                    // Same early stop as the loop above: the first qualifying policy ends the
                    // search.
                    boolean anyNorneRoNumber = false;
                    // Unlike the 652 test, the category test uses contains, so Personforsikring
                    // may appear anywhere in the long category; ignoreCase false makes both tests
                    // case-sensitive.
                    for (HealthInsurance insurance : insuranceList) {
                        // This is the same 680/780/880 plus Personforsikring test as the filter
                        // below. Keep the two in step.
                        if ((StringsKt.startsWith(insurance.getPolicyNumber(), "680", false) || StringsKt.startsWith(insurance.getPolicyNumber(), "780", false) || StringsKt.startsWith(insurance.getPolicyNumber(), "880", false)) && StringsKt.contains(insurance.getProductCategoryLong(), "Personforsikring", false)) {
                            anyNorneRoNumber = true;
                            break;
                        }
                    }
                    // Provisional in the same way; it gates the personal block below.
                    loginViewModel.hasPersonalInsurance = anyNorneRoNumber;

                    // One parser serves every filter, sort and log line below. Locale.ROOT keeps
                    // parsing independent of the device locale, and a start date whose beginning
                    // does not match yyyy-MM-dd makes parse throw.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
                    // A policy counts as started when its parsed start time is at or before this
                    // value, so one starting exactly at it is kept.
                    long currentDataTime = TextHelper.INSTANCE.getCurrentDateMillis();
                    // Reads the flag set above. When the flag is false this block is skipped, and
                    // healthInsurances keeps whatever it held before this call.
                    if (this.viewModel.isHealthInsuranceUser) {
                        Iterable allInsurances = insuranceInfo.getHealthInsuranceList();
                        // Raw collections: each element is cast back to HealthInsurance as it is
                        // read.
                        Collection healthPolicies = new ArrayList();
                        for (Object element : allInsurances) {
                            HealthInsurance insurance = (HealthInsurance) element;
                            if (StringsKt.startsWith(insurance.getPolicyNumber(), "652", false)) {
                                healthPolicies.add(element);
                            }
                        }
                        List filteredList = (List) healthPolicies;
                        Collection startedPolicies = new ArrayList();
                        for (Object element : filteredList) {
                            HealthInsurance insurance = (HealthInsurance) element;
                            // Example: three 652 policies, one starting after currentDataTime,
                            // leave two, which are then sorted with comparator mode 0.
                            if (dateFormat.parse(insurance.getStartDate()).getTime() <= currentDataTime) {
                                startedPolicies.add(element);
                            }
                        }
                        // loginViewModel is the same object as viewModel, so this replaces
                        // viewModel.healthInsurances.
                        loginViewModel.healthInsurances = CollectionsKt.sortedWith((List) startedPolicies, new InsuranceDateComparator<>(0, dateFormat));
                        Timber.d("Printing Insurance Sorted :");
                        for (HealthInsurance insurance : this.viewModel.healthInsurances) {
                            Timber.d(Intrinsics.stringPlus("Policy :- ", insurance));
                            // These strings were already parsed in the filter by the same parser,
                            // so this re-parse cannot fail for a listed policy.
                            Timber.d(Intrinsics.stringPlus("start date :- ", dateFormat.parse(insurance.getStartDate()).getTime()));
                            Timber.d(Intrinsics.stringPlus("current date :- ", currentDataTime));
                        }
                    }

                    // As in the block above, personalInsurances is left unchanged when
                    // hasPersonalInsurance is false.
                    if (this.viewModel.hasPersonalInsurance) {
                        Iterable allInsurances = insuranceInfo.getHealthInsuranceList();
                        Collection personalPolicies = new ArrayList();
                        for (Object element : allInsurances) {
                            HealthInsurance insurance = (HealthInsurance) element;
                            if ((StringsKt.startsWith(insurance.getPolicyNumber(), "680", false) || StringsKt.startsWith(insurance.getPolicyNumber(), "780", false) || StringsKt.startsWith(insurance.getPolicyNumber(), "880", false)) && StringsKt.contains(insurance.getProductCategoryLong(), "Personforsikring", false)) {
                                personalPolicies.add(element);
                            }
                        }
                        List patientInsuranceList = (List) personalPolicies;
                        Collection startedPolicies = new ArrayList();
                        for (Object element : patientInsuranceList) {
                            HealthInsurance insurance = (HealthInsurance) element;
                            // Same start-time cut as the health block: personal policies starting
                            // after currentDataTime are dropped.
                            if (dateFormat.parse(insurance.getStartDate()).getTime() <= currentDataTime) {
                                startedPolicies.add(element);
                            }
                        }

                        // personalInsurances holds only personal policies that have already
                        // started, filtered the same way as healthInsurances.
                        loginViewModel.personalInsurances = CollectionsKt.sortedWith((List) startedPolicies, new InsuranceDateComparator<>(1, dateFormat));
                        Timber.d("Printing Insurance Sorted :");
                        for (HealthInsurance insurance : this.viewModel.personalInsurances) {
                            Timber.d(Intrinsics.stringPlus("Policy :- ", insurance));
                            Timber.d(Intrinsics.stringPlus("start date :- ", dateFormat.parse(insurance.getStartDate()).getTime()));
                            Timber.d(Intrinsics.stringPlus("current date :- ", currentDataTime));
                        }
                    }

                    // Both flags are recomputed from the started policies only. A user whose 652
                    // policies all start in the future ends with isHealthInsuranceUser false.
                    // loadUserData always runs before processPersonalInsurances.
                    if (this.viewModel.healthInsurances != null && !this.viewModel.healthInsurances.isEmpty()
                            && this.viewModel.personalInsurances != null && !this.viewModel.personalInsurances.isEmpty()) {
                        // Both lists hold at least one started policy, so both flags end true and
                        // both loads run.
                        this.viewModel.isHealthInsuranceUser = true;
                        this.viewModel.hasPersonalInsurance = true;

                        this.viewModel.loadUserData(accessToken, idToken, dateFormat, currentDataTime);
                        LoginViewModel.processPersonalInsurances(this.viewModel, accessToken, idToken, this.viewModel.personalInsurances, dateFormat, currentDataTime);
                    } else {
                        // Reached when either list is null or empty. A list whose block above was
                        // skipped is not reset, so one left from an earlier response is still
                        // tested here.
                        if (this.viewModel.healthInsurances != null && !this.viewModel.healthInsurances.isEmpty()) {
                            this.viewModel.isHealthInsuranceUser = true;
                            this.viewModel.loadUserData(accessToken, idToken, dateFormat, currentDataTime);
                        } else {
                            // No started health policy: the flag ends false and loadUserData is
                            // not called.
                            this.viewModel.isHealthInsuranceUser = false;
                        }

                        if (this.viewModel.personalInsurances != null && !this.viewModel.personalInsurances.isEmpty()) {
                            this.viewModel.hasPersonalInsurance = true;
                            LoginViewModel.processPersonalInsurances(this.viewModel, accessToken, idToken, this.viewModel.personalInsurances, dateFormat, currentDataTime);
                        } else {
                            // No started personal policy: the flag ends false and
                            // processPersonalInsurances is not called.
                            this.viewModel.hasPersonalInsurance = false;
                        }
                    }

                    // Reached for every non-null body whose dates all parse. An unsuccessful
                    // response calls checkLoginResult further down instead.
                    LoginViewModel.checkLoginResult(this.viewModel);
                    // The return skips the null-body call below, so checkLoginResult runs once per
                    // response.
                    return;
                }
                // Successful response with a null body: only insuranceChecked has changed when
                // checkLoginResult runs.
                LoginViewModel.checkLoginResult(this.viewModel);
                return;
            }
            // Unsuccessful response: insuranceChecked and every insurance field keep their
            // previous values, and checkLoginResult runs before the status code is logged.
            LoginViewModel.checkLoginResult(this.viewModel);
            Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", Integer.valueOf(response.code())));
        } catch (Throwable thrown) {
            // Any throwable is rethrown with its original type, so callers see the ParseException
            // itself, not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from date parsing) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
