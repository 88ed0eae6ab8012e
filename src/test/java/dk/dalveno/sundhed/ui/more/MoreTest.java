/*
 * Robolectric tests of the More tab. Before each test, MainActivity is launched, signed in through
 * TestApp and the More navigation item is tapped; each test then clicks visible texts and checks
 * which destination the NavController shows and with what arguments. The click and text helpers
 * read the activity field that the @Before method sets, so that method must run first. Other state
 * lives outside the activity: one test writes the app's shared preferences, and another reads
 * KeystorePrefs and the Tealium instance named main.
 */
package dk.dalveno.sundhed.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.secure.prefs.KeystorePrefs;

import com.tealium.library.Tealium;

import dk.dalveno.sundhed.MainActivity;
import dk.dalveno.sundhed.OneAppRule;
import dk.dalveno.sundhed.TestApp;
import dk.dalveno.sundhed.sund.R;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The More tab: the customer's name and policies, its rows and logout. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    @Rule public final OneAppRule oneApp = new OneAppRule();

    private MainActivity activity;

    @Before
    public void signInAndOpenMore() {
        ActivityController<MainActivity> controller = TestApp.launch();
        TestApp.login(controller);
        activity = controller.get();
        activity.findViewById(R.id.navigation_more).performClick();
        // The tap only starts navigation, so the method waits until the More tab is the
        // destination before any test reads its views.
        TestApp.await(() -> TestApp.destination(activity) == R.id.navigation_more);
    }

    @Test
    public void moreShowsTheFullNameAndBothPoliciesAndItsRowsOpenTheProfileAndTheStressStopLine() {
        List<String> texts = TestApp.texts(activity);
        // Passing the list as the failure message prints every text on screen when the name is
        // missing.
        assertTrue(texts.toString(), texts.contains("Karen Testesen"));
        assertEquals("652 12.345", text(R.id.txt_policy_number_value));
        assertEquals("680 54.321", text(R.id.txt_personal_policy_number_value));
        // Both policy numbers are filled in, so the personal insurance block is expected to be
        // visible as well.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.personal_insurance_layout).getVisibility());

        click("Min profil");
        assertEquals(R.id.profileFragment, TestApp.destination(activity));
        // Opened from More, the profile gets source "more"; ProfileTest opens it from home and
        // expects "home".
        assertEquals("more", TestApp.argument(activity, "source"));
        // Luk closes the profile and returns to the More tab it came from, not to home.
        click("Luk");
        assertEquals(R.id.navigation_more, TestApp.destination(activity));
        click("Stress-stop-linjen");
        assertEquals(R.id.ixmeRexLineFragment, TestApp.destination(activity));
    }

    @Test
    public void theHotlineTestAsksForTheHotlineConsentUntilItIsGivenThenOpensTheHotlinePage() {
        click("Test dig selv");
        assertEquals(R.id.consentFragment, TestApp.destination(activity));
        assertEquals("HOTLINE_CONSENT", TestApp.argument(activity, "consentType"));
        assertEquals("MORE", TestApp.argument(activity, "source"));
        // Without the consent flag, the first tap lands on the consent screen; going back must
        // return to the More tab.
        activity.onBackPressed();
        // The condition is already true, so this call adds only TestApp.await's own settling
        // before the destination is read.
        TestApp.await(() -> true);
        assertEquals(R.id.navigation_more, TestApp.destination(activity));

        // commit writes synchronously, so the next tap already sees the flag; the file name and
        // key must match what the app reads for hotline consent.
        activity.getSharedPreferences("db_tryg_sundhed", 0).edit().putBoolean("hotline_consent_accepted", true).commit();
        click("Test dig selv");
        assertEquals(R.id.webFragment, TestApp.destination(activity));
        // The web screen receives the key HOTLINE, not an address; WebPagesTest checks which
        // address each key loads.
        assertEquals("HOTLINE", TestApp.argument(activity, "Web_Url"));
    }

    @Test
    public void logoutTracksTheEventAndEndsOnTheWelcomeScreenWithTheKeyStoreEmptied() {
        // The instance is fetched before logout; its dispatches list records every tracked view
        // and event, and the last assertion searches it for the logout event.
        Tealium main = Tealium.getInstance("main");
        click("Log ud");
        TestApp.await(() -> TestApp.destination(activity) == R.id.loginFragment);
        assertTrue(TestApp.texts(activity).contains("Velkommen til Sundhed"));
        // A fresh KeystorePrefs reads the stored values, so null here shows that logout removed
        // them.
        assertNull(new KeystorePrefs(activity).getAccessToken());
        assertNull(new KeystorePrefs(activity).getCustomerPolicy());
        assertTrue(main.dispatches.stream().anyMatch(d -> d.name.equals("more screen") && "logout".equals(d.data.get("custom_event"))));
    }

    private void click(String text) {
        TestApp.click(activity.getWindow().getDecorView(), text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
