package app.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import dk.dalveno.sundhed.model.HealthInsurance;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The policy date comparators that the login sorts the customer's policies with. */
@RunWith(RobolectricTestRunner.class)
public class PolicyDateRulesTest {
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);

    private static HealthInsurance policy(String number, String start) {
        return new HealthInsurance(number, "Sundhedsforsikring", start, "", start, "", "");
    }

    @Test
    public void policiesAreSortedNewestStartFirstInEveryMode() {
        List<HealthInsurance> policies = Arrays.asList(
                policy("652001", "2020-01-01"), policy("652002", "2024-06-01"), policy("652003", "2022-03-15"));
        for (int mode = 0; mode <= 2; mode++) {
            List<HealthInsurance> sorted = i.j.e_2.m(policies, new PolicyDateComparator<>(mode, format));
            assertEquals("652002", sorted.get(0).getPolicyNumber());
            assertEquals("652001", sorted.get(2).getPolicyNumber());
        }
        List<HealthInsurance> started = i.j.e_2.m(policies, new StartDateComparator<>(1, format));
        assertEquals(Arrays.asList("652002", "652003", "652001"),
                Arrays.asList(started.get(0).getPolicyNumber(), started.get(1).getPolicyNumber(), started.get(2).getPolicyNumber()));
    }

    @Test
    public void unknownModeAndUnreadableDateFail() {
        HealthInsurance a = policy("652001", "2020-01-01");
        assertThrows(NullPointerException.class, () -> new PolicyDateComparator<HealthInsurance>(3, format).compare(a, a));
        assertThrows(java.text.ParseException.class,
                () -> new StartDateComparator<HealthInsurance>(0, format).compare(a, policy("652002", "01/02/2020")));
    }
}
