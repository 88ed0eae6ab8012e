/*
 * Turns the reply to a health-insurance info request into state on the shared InsuranceSession. A
 * successful reply with a body copies the holder and market segments into the session and sets two
 * LiveData flags from policy-number prefixes. For each flag that is true, it then keeps only the
 * matching policies whose start date is not after the current time, sorted latest first. Which
 * follow-up calls run depends on which of the two session lists end up non-empty:
 * loadSelectedInsurance for the health list, loginWithInsurances for the other list, or both.
 * Failures and unsuccessful replies are only logged.
 */
package app.insurance;

import app.text.TextHelper;

import dk.dalveno.sundhed.model.HealthInsurance;
import dk.dalveno.sundhed.model.HealthInsuranceInfo;

import androidx.lifecycle.MutableLiveData;

import helpers.ParamChecks;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * One instance serves one request, and the two tokens given to the constructor are passed
 * unchanged to every follow-up call on the session.
 */
public final class PolicyInfoCallback implements Callback<HealthInsuranceInfo> {
    /**
     * The shared session this callback writes into: the lists, the flags and the follow-up loads
     * all go through it.
     */
    public final InsuranceSession insuranceSession;

    public final String accessToken;
    public final String idToken;

    public PolicyInfoCallback(InsuranceSession insuranceSession, String accessToken, String idToken) {
        this.insuranceSession = insuranceSession;
        this.accessToken = accessToken;
        this.idToken = idToken;
    }

    @Override
    public void onFailure(Call<HealthInsuranceInfo> call, Throwable t) {
        // A transport failure is only logged, so the flags and lists in the session keep their
        // earlier values.
        Timber.d(ParamChecks.checkArgsAndConcat(call, "call", t, "t", "We got error : + "));
    }

    @Override
    public void onResponse(Call<HealthInsuranceInfo> call, Response<HealthInsuranceInfo> response) {
        try {
            // An unsuccessful reply falls through to the log line after this block. A successful
            // reply with a null body returns without touching the session.
            if (ParamChecks.checkArgsAndIsSuccessful(call, "call", response, "response")) {
                HealthInsuranceInfo healthInsuranceInfo = response.body();
                Timber.d(Intrinsics.stringPlus("Code : ", Integer.valueOf(response.code())));
                Timber.d(String.valueOf(healthInsuranceInfo));
                if (healthInsuranceInfo != null) {
                    insuranceSession.insuredOrPolicyHolder = healthInsuranceInfo.getInsuredOrPolicyHolder();
                    insuranceSession.marketSegments = healthInsuranceInfo.getMarketSegmentList();
                    Timber.d("Prinance Receiting Insurved :");
                    for (HealthInsurance healthInsurance : healthInsuranceInfo.getHealthInsuranceList()) {
                        Timber.d(Intrinsics.stringPlus("Policy :- ", healthInsurance));
                    }
                    MutableLiveData<Boolean> healthUserFlag = insuranceSession.isHealthInsuranceUser;
                    List<HealthInsurance> healthInsuranceList = healthInsuranceInfo.getHealthInsuranceList();
                    // A policy counts as health when its number starts with "652", compared
                    // case-sensitively. One match is enough, so the loop stops at the first; an
                    // empty list leaves the flag false.
                    boolean hasHealthPolicy = false;
                    if (!healthInsuranceList.isEmpty()) {
                        for (HealthInsurance healthInsurance : healthInsuranceList) {
                            if (StringsKt.startsWith(healthInsurance.getPolicyNumber(), "652", false)) {
                                hasHealthPolicy = true;
                                break;
                            }
                        }
                    }
                    healthUserFlag.setValue(hasHealthPolicy);
                    MutableLiveData<Boolean> insuredUserFlag = insuranceSession.isInsuredUser;
                    healthInsuranceList = healthInsuranceInfo.getHealthInsuranceList();
                    boolean hasInsuredPolicy = false;
                    if (!healthInsuranceList.isEmpty()) {
                        for (HealthInsurance policy : healthInsuranceList) {
                            // An insured policy needs both a number starting with 680, 780 or 880
                            // and a long product category containing "Personforsikring". A prefix
                            // match alone does not set the flag.
                            boolean matchingPrefix = StringsKt.startsWith(policy.getPolicyNumber(), "680", false) || StringsKt.startsWith(policy.getPolicyNumber(), "780", false) || StringsKt.startsWith(policy.getPolicyNumber(), "880", false);
                            if (matchingPrefix && StringsKt.contains(policy.getProductCategoryLong(), "Personforsikring", false)) {
                                hasInsuredPolicy = true;
                                break;
                            }
                        }
                    }
                    insuredUserFlag.setValue(hasInsuredPolicy);
                    // Start dates are read as yyyy-MM-dd, and parse uses the formatter's default
                    // time zone, so each date becomes midnight of that day. The same formatter and
                    // current time are later passed to the session calls so they judge dates the
                    // same way.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
                    long currentDateMillis = TextHelper.INSTANCE.getCurrentDateMillis();
                    // Reads back the flag set just above. When it is false, healthInsurances is
                    // not reassigned here and keeps whatever it held before this reply.
                    if (Intrinsics.areEqual(insuranceSession.isHealthInsuranceUser.getValue(), Boolean.TRUE)) {
                        List<HealthInsurance> healthPolicies = new ArrayList<>();
                        for (HealthInsurance policy : healthInsuranceInfo.getHealthInsuranceList()) {
                            if (StringsKt.startsWith(policy.getPolicyNumber(), "652", false)) {
                                healthPolicies.add(policy);
                            }
                        }
                        // Keep only policies that have already started, newest first
                        List<HealthInsurance> startedHealthPolicies = new ArrayList<>();
                        for (HealthInsurance policy : healthPolicies) {
                            // A start date that fails to parse throws ParseException, which leaves
                            // the loop and is rethrown unchecked at the catch below. For example,
                            // a 652 policy whose start parses to a time after currentDateMillis is
                            // dropped, so the list can end up empty and the flag is set back to
                            // false further down.
                            if (simpleDateFormat.parse(policy.getStartDate()).getTime() <= currentDateMillis) {
                                startedHealthPolicies.add(policy);
                            }
                        }
                        // sortedWith returns a new list ordered latest start first, and the
                        // comparator parses both dates again on every comparison.
                        insuranceSession.healthInsurances = CollectionsKt.sortedWith(startedHealthPolicies, new StartDateComparator<>(0, simpleDateFormat));
                        Timber.d("Printing Insurance Sorted :");
                        for (HealthInsurance insurance : insuranceSession.healthInsurances) {
                            Timber.d(Intrinsics.stringPlus("Policy :- ", insurance));
                            Timber.d(Intrinsics.stringPlus("start date :- ", Long.valueOf(simpleDateFormat.parse(insurance.getStartDate()).getTime())));
                            Timber.d(Intrinsics.stringPlus("current date :- ", Long.valueOf(currentDateMillis)));
                        }
                    }
                    if (Intrinsics.areEqual(insuranceSession.isInsuredUser.getValue(), Boolean.TRUE)) {
                        List<HealthInsurance> insuredPolicies = new ArrayList<>();
                        for (HealthInsurance policy : healthInsuranceInfo.getHealthInsuranceList()) {
                            // Same test as the flag loop above, but here it collects every match
                            // instead of stopping at the first.
                            if ((policy.getPolicyNumber().startsWith("680") || policy.getPolicyNumber().startsWith("780") || policy.getPolicyNumber().startsWith("880")) && StringsKt.contains(policy.getProductCategoryLong(), "Personforsikring", false)) {
                                insuredPolicies.add(policy);
                            }
                        }
                        List<HealthInsurance> startedInsuredPolicies = new ArrayList<>();
                        for (HealthInsurance policy : insuredPolicies) {
                            if (simpleDateFormat.parse(policy.getStartDate()).getTime() <= currentDateMillis) {
                                startedInsuredPolicies.add(policy);
                            }
                        }
                        // Kind 1 compares exactly as kind 0 does in StartDateComparator, so both
                        // lists end up in the same order.
                        insuranceSession.insuranceList = CollectionsKt.sortedWith(startedInsuredPolicies, new StartDateComparator<>(1, simpleDateFormat));
                        Timber.d("Printing Insurance Sorted :");
                        for (HealthInsurance insurance : insuranceSession.insuranceList) {
                            Timber.d(Intrinsics.stringPlus("Policy :- ", insurance));
                            Timber.d(Intrinsics.stringPlus("start date :- ", Long.valueOf(simpleDateFormat.parse(insurance.getStartDate()).getTime())));
                            Timber.d(Intrinsics.stringPlus("current date :- ", Long.valueOf(currentDateMillis)));
                        }
                    }
                    // The order of these checks matters. When both lists are non-empty, both
                    // follow-ups run and the method returns; otherwise each list is handled
                    // separately below. The flags are set again because the date filter can empty
                    // a list whose flag was true.
                    List<HealthInsurance> current = insuranceSession.healthInsurances;
                    if (!(current == null || current.isEmpty())) {
                        current = insuranceSession.insuranceList;
                        if (!(current == null || current.isEmpty())) {
                            insuranceSession.isHealthInsuranceUser.setValue(Boolean.TRUE);
                            insuranceSession.isInsuredUser.setValue(Boolean.TRUE);
                            // The health follow-up runs before the insured one, and both get the
                            // same tokens, formatter and current time.
                            insuranceSession.loadSelectedInsurance(accessToken, idToken, simpleDateFormat, currentDateMillis);
                            InsuranceSession.loginWithInsurances(insuranceSession, accessToken, idToken, insuranceSession.insuranceList, simpleDateFormat, currentDateMillis);
                            return;
                        }
                    }
                    current = insuranceSession.healthInsurances;
                    if (!(current == null || current.isEmpty())) {
                        insuranceSession.isHealthInsuranceUser.setValue(Boolean.TRUE);
                        insuranceSession.loadSelectedInsurance(accessToken, idToken, simpleDateFormat, currentDateMillis);
                    } else {
                        // Reached when healthInsurances is null or empty, including when no policy
                        // passed the date filter.
                        insuranceSession.isHealthInsuranceUser.setValue(Boolean.FALSE);
                    }
                    current = insuranceSession.insuranceList;
                    if (!(current == null || current.isEmpty())) {
                        insuranceSession.isInsuredUser.setValue(Boolean.TRUE);
                        // Only reached when the health list was empty, since the case where both
                        // lists are non-empty returned earlier.
                        InsuranceSession.loginWithInsurances(insuranceSession, accessToken, idToken, insuranceSession.insuranceList, simpleDateFormat, currentDateMillis);
                        return;
                    }
                    // Reached when insuranceList is null or empty.
                    insuranceSession.isInsuredUser.setValue(Boolean.FALSE);
                    return;
                }
                return;
            }
            Timber.d(Intrinsics.stringPlus("Response is not successful , code : ", Integer.valueOf(response.code())));
        } catch (ParseException e) {
            // sneakyThrow always throws, so this throw only satisfies the compiler. The
            // ParseException leaves onResponse without being declared as a checked exception.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to a type parameter is unchecked and erased, so the original exception object
        // is thrown as is, without wrapping.
        throw (T) thrown;
    }
}
