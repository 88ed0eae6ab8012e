/*
 * Robolectric tests of the profile screen reached from home. Before each test, the app is
 * launched, signed in, and Min profil is tapped; the method also checks that the profile got
 * source "home". The tests read the policy numbers and the unread count, follow each row and come
 * back with back, which pops the back stack directly. One test changes the stored policies through
 * KeystorePrefs to choose which screen the insurance row opens.
 */
package dk.dalveno.sundhed.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.secure.prefs.KeystorePrefs;

import dk.dalveno.sundhed.MainActivity;
import dk.dalveno.sundhed.OneAppRule;
import dk.dalveno.sundhed.TestApp;
import dk.dalveno.sundhed.sund.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The profile screen opened from home: policies, unread messages, its rows, close and logout. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule public final OneAppRule oneApp = new OneAppRule();

    private MainActivity activity;

    @Before
    public void signInAndOpenTheProfileFromHome() {
        ActivityController<MainActivity> controller = TestApp.launch();
        TestApp.login(controller);
        activity = controller.get();
        openProfile();
        assertEquals("home", TestApp.argument(activity, "source"));
    }

    @Test
    public void theProfileShowsEachPolicyInItsOwnRowCountsTheUnreadMessagesAndItsRowsLeadOn() {
        assertEquals("652 12.345", text(R.id.txt_policy_number_value));
        assertEquals("680 54.321", text(R.id.txt_personal_policy_number_value));
        // The stand-in server holds two unread messages for the test customer.
        TestApp.await(() -> "2".equals(text(R.id.txt_post_count)));
        // The badge image is expected to be visible while there are unread messages.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_post_count).getVisibility());

        click("Samtykke");
        assertEquals(R.id.consentRevokeFragment, TestApp.destination(activity));
        // back pops the navigation stack, so each row is followed from the profile again.
        back();
        click("Indstillinger");
        assertEquals(R.id.settingsFragment, TestApp.destination(activity));
        back();
        click("Luk");
        // Opened from home, Luk returns to the home tab.
        assertEquals(R.id.navigation_home, TestApp.destination(activity));
    }

    @Test
    public void theInsuranceRowOffersTheChoiceForBothPoliciesElseOpensTheOnlyOne() {
        click("Se din dækning");
        // With both policies stored, the row opens the selection screen.
        assertEquals(R.id.navigation_selection, TestApp.destination(activity));
        back();

        KeystorePrefs keystore = new KeystorePrefs(activity);
        // The personal policy is saved so it can be put back for the last case.
        String personal = keystore.getCustomerPersonalPolicy();
        keystore.setCustomerPersonalPolicy(null);
        click("Se din dækning");
        // With the personal policy removed, only the main policy remains and the row opens the
        // health insurance screen directly.
        assertEquals(R.id.healthInsuranceFragment, TestApp.destination(activity));
        back();

        keystore.setCustomerPersonalPolicy(personal);
        // Now only the personal policy remains, so the row opens the other insurance screen.
        keystore.setCustomerPolicy(null);
        click("Se din dækning");
        assertEquals(R.id.norneRoFragment, TestApp.destination(activity));
    }

    @Test
    public void logoutEndsOnTheWelcomeScreenWithTheKeyStoreEmptied() {
        click("Log ud");
        TestApp.await(() -> TestApp.destination(activity) == R.id.loginFragment);
        assertTrue(TestApp.texts(activity).contains("Velkommen til Sundhed"));
        assertNull(new KeystorePrefs(activity).getAccessToken());
    }

    private void back() {
        // The NavController is popped directly instead of pressing a back button, then
        // TestApp.await runs once so the pop has settled.
        activity.getNavController().popBackStack();
        TestApp.await(() -> true);
    }

    private void openProfile() {
        click("Min profil");
        TestApp.await(() -> TestApp.destination(activity) == R.id.profileFragment);
    }

    private void click(String text) {
        TestApp.click(activity.getWindow().getDecorView(), text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
