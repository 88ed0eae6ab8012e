/*
 * Tests PolicyDateComparator and StartDateComparator, each built from a mode and a date format, on
 * HealthInsurance lists sorted with Kotlin's sortedWith. It also checks that InsuranceSession
 * returns no policy for a group whose policies have all ended, and still saves the next group at
 * login. All dates go through one yyyy-MM-dd format, and the session is given a fixed reference
 * time instead of reading the clock.
 */
package app.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import app.secure.prefs.KeystorePrefs;

import dk.dalveno.sundhed.OneAppRule;
import dk.dalveno.sundhed.model.HealthInsurance;
import dk.dalveno.sundhed.model.InsuredOrPolicyHolder;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.collections.CollectionsKt;

/** The policy date comparators that the login sorts the customer's policies with. */
@RunWith(RobolectricTestRunner.class)
public class PolicyDateRulesTest {
    @Rule public final OneAppRule oneApp = new OneAppRule();

    /**
     * Locale.ROOT keeps the parsing independent of the machine's default locale.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);

    private static HealthInsurance policy(String number, String start) {
        // The start date is passed in both the third and the fifth argument, so the expected order
        // holds whichever of the two fields a comparator reads.
        return new HealthInsurance(number, "Sundhedsforsikring", start, "", start, "", "");
    }

    @Test
    public void policiesAreSortedNewestStartFirstInEveryMode() {
        List<HealthInsurance> policies = Arrays.asList(
                policy("652001", "2020-01-01"), policy("652002", "2024-06-01"), policy("652003", "2022-03-15"));
        // Modes 0, 1 and 2 must all put 2024-06-01 first and 2020-01-01 last.
        for (int mode = 0; mode <= 2; mode++) {
            List<HealthInsurance> sorted = CollectionsKt.sortedWith(policies, new PolicyDateComparator<>(mode, format));
            assertEquals("652002", sorted.get(0).getPolicyNumber());
            assertEquals("652001", sorted.get(2).getPolicyNumber());
        }
        // With mode 1 the full order is checked: 2024-06-01, then 2022-03-15, then 2020-01-01.
        List<HealthInsurance> started = CollectionsKt.sortedWith(policies, new StartDateComparator<>(1, format));
        assertEquals(Arrays.asList("652002", "652003", "652001"),
                Arrays.asList(started.get(0).getPolicyNumber(), started.get(1).getPolicyNumber(), started.get(2).getPolicyNumber()));
    }

    @Test
    public void unknownModeAndUnreadableDateFail() {
        HealthInsurance a = policy("652001", "2020-01-01");
        // Mode 3 throws, even when a policy is compared with itself.
        assertThrows(NullPointerException.class, () -> new PolicyDateComparator<HealthInsurance>(3, format).compare(a, a));
        // A date in another layout, such as 01/02/2020, makes compare throw ParseException rather
        // than being read another way.
        assertThrows(java.text.ParseException.class,
                () -> new StartDateComparator<HealthInsurance>(0, format).compare(a, policy("652002", "01/02/2020")));
    }

    @Test
    public void aGroupWhosePoliciesAllEndedGivesNoPolicyAndTheNextGroupIsStillSaved() throws Exception {
        InsuranceSession session = new InsuranceSession();
        session.insuredOrPolicyHolder = new InsuredOrPolicyHolder("Karen", "Testesen", "0101900000");
        HealthInsurance ended = new HealthInsurance("6800000001", "Personforsikring", "2019-01-01", "2020-01-01", "2019-01-01", "2020-01-01", "");
        HealthInsurance active = new HealthInsurance("7800000002", "Personforsikring", "2020-01-01", "", "2020-01-01", "", "");
        // The reference time is 2024-01-01, after the ended policy's end date of 2020-01-01. The
        // active policy has an empty end date.
        long now = format.parse("2024-01-01").getTime();
        // A list holding only the ended policy yields null.
        assertNull(session.selectActiveInsurance(Arrays.asList(ended), format, now, false));
        // The ended policy comes first, so this shows that a null result for its group does not
        // stop the active policy from being saved.
        InsuranceSession.loginWithInsurances(session, "access", "id", Arrays.asList(ended, active), format, now);
        assertEquals("7800000002", new KeystorePrefs(RuntimeEnvironment.getApplication()).getCustomerPersonalPolicy());
    }
}
