/*
 * Covers home's insurance card, the choice of insurance, the health coverage list, a coverage's
 * details and the not-covered screen. Sign-in uses either TestApp.login for the default customer
 * or a code taken from the login page for a named one. The helpers idle the main looper before and
 * after each tap. That way bound listeners exist before the tap, and the navigation has happened
 * before destination() or texts() is read. Tests that change the served coverage content restore
 * it from the stub file in finally, because the server is shared across tests.
 */
package dk.dalveno.sundhed.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.network.AppConfig;
import app.secure.prefs.KeystorePrefs;
import app.ui.binding.HomeBinding;
import app.ui.binding.InsuranceDetailsBinding2;

import dk.dalveno.sundhed.MainActivity;
import dk.dalveno.sundhed.OneAppRule;
import dk.dalveno.sundhed.TestApp;
import dk.dalveno.sundhed.TestServer;
import dk.dalveno.sundhed.sund.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Home's insurance card, the choice of insurance, the health coverage list, its details and what is not covered. */
@RunWith(RobolectricTestRunner.class)
public class HealthInsuranceTest {
    @Rule public final OneAppRule oneApp = new OneAppRule();

    private MainActivity activity;

    @Test
    public void theCardOfACustomerWithBothPoliciesOffersTheChoiceWhoseRowsLeadToEachInsurance() {
        // Passing null signs in the default customer, who holds both policies, so the card opens
        // the selection screen instead of a policy.
        login(null);
        openInsuranceCard();
        assertEquals(R.id.navigation_selection, destination());
        assertTrue(texts().containsAll(Arrays.asList("Dine forsikringer", "Sundhedsforsikring", "Personforsikring")));
        click("Sundhedsforsikring");
        assertEquals(R.id.healthInsuranceFragment, destination());
        click(R.id.img_go_back);
        assertEquals(R.id.navigation_selection, destination());
        click("Personforsikring");
        assertEquals(R.id.norneRoFragment, destination());
    }

    @Test
    public void aHealthOnlyCustomerSeesTheCoveragesOfThePolicyWithTheServersTitlesAndTheyAreStored() {
        login("health");
        KeystorePrefs keystore = new KeystorePrefs(activity);
        // Clears the stored coverages, so the screen must fetch them and the test can check that
        // they are stored again.
        keystore.setCoverages(null);
        openInsuranceCard();
        assertEquals(R.id.healthInsuranceFragment, destination());
        TestApp.await(() -> texts().contains("Lægehotline"));
        // GRUN C1, FYSI with SDUD C3, PSYK C6, MISB C8, SMER C10, DIAG C11, SUTJ C12, SUHO C13; SUPR none.
        List<String> rows = Arrays.asList("Operation og behandling", "Fysioterapi - udvidet", "Psykologhjælp",
                "Misbrugsbehandling", "Smertebehandling", "Diagnosticering", "Sundhedstjenester", "Lægehotline");
        List<String> texts = texts();
        // The rows must appear in this exact order as one contiguous run, starting where the first
        // title appears.
        assertEquals(rows, texts.subList(texts.indexOf(rows.get(0)), texts.indexOf(rows.get(0)) + rows.size()));
        assertTrue(texts.toString(), texts.contains("Hans Sundby"));
        // The progress bar is GONE once the coverages have loaded.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertTrue(keystore.getCoverages().contains("Lægehotline"));
        assertTrue(keystore.getInsuranceDetails().contains("6520012345"));
    }

    @Test
    public void aCoverageShowsItsExamplesAndItsStartCardBooksAClaim() {
        openHealthInsurance();
        click("Operation og behandling");
        assertEquals(R.id.healthInsuranceDetailsFragment, destination());
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Knæoperation på privathospital", "Scanning før en operation",
                activity.getString(R.string.need_for_treatment_specialist_pvt_hospital))));
        startTreatment();
        assertEquals(R.id.webFragment, destination());
        assertEquals("BOOK_CLAIM", webUrl());
        // Popping the web screen returns to the details screen, whose back arrow then leads to the
        // list.
        activity.getNavController().popBackStack();
        click(R.id.img_go_back);
        assertEquals(R.id.healthInsuranceFragment, destination());
    }

    @Test
    public void aHotlineCoverageAsksForTheHotlineConsentFirstAndOpensTheHotlineOnceGiven() {
        openHealthInsurance();
        click("Sundhedstjenester");
        assertTrue(texts().contains(activity.getString(R.string.safe_medical_hotline)));
        startTreatment();
        // With no hotline consent stored, the start card opens the consent screen with
        // HOTLINE_CONSENT as its consentType argument.
        assertEquals(R.id.consentFragment, destination());
        assertEquals("HOTLINE_CONSENT", TestApp.argument(activity, "consentType"));
        activity.getNavController().popBackStack();
        // Marks the hotline consent as accepted in preferences. apply updates the in-memory
        // preferences at once, so the next tap already sees it.
        activity.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).edit().putBoolean("hotline_consent_accepted", true).apply();
        startTreatment();
        assertEquals(R.id.webFragment, destination());
        assertEquals("HOTLINE", webUrl());
    }

    @Test
    public void whatIsNotCoveredOpensAndGoesBackToTheList() {
        openHealthInsurance();
        click("Hvad er ikke dækket?");
        assertEquals(R.id.whatIsNotCoveredFragment, destination());
        // The back button of this screen is reached through its data binding rather than through a
        // view id on the activity.
        DataBindingUtil.<app.ui.binding.NotCoveredBaseBinding>getBinding(TestApp.screen(activity).requireView()).backButton.performClick();
        TestApp.idle();
        assertEquals(R.id.healthInsuranceFragment, destination());
        click("Hvad er ikke dækket?");
        assertEquals(R.id.whatIsNotCoveredFragment, destination());
    }

    @Test
    public void withNothingStoredOfflineGivesTheNoInternetDialogAServerErrorTheErrorDialogAndAnEmptyTextNoRows() {
        login("health");
        KeystorePrefs keystore = new KeystorePrefs(activity);
        keystore.setCoverages(null);
        // Offline with nothing stored, tapping the card must open the no-internet dialog.
        TestApp.online(false);
        openInsuranceCard();
        TestApp.awaitDialog(activity, "no_internet");
        // Pops back to home and keeps it, so the card can be tapped again.
        activity.getNavController().popBackStack(R.id.navigation_home, false);
        TestApp.online(true);
        TestServer.get().setContent("coverage", null);
        try {
            openInsuranceCard();
            TestApp.awaitDialog(activity, "something_went_wrong");
        } finally {
            TestServer.get().setContent("coverage", readCoverage());
        }
        // Neither failure may leave coverages in the key store.
        assertNull(keystore.getCoverages());
        activity.getNavController().popBackStack(R.id.navigation_home, false);
        // A literal JSON null is a successful reply. The health screen finishes loading without an
        // error dialog and still shows the policy holder.
        TestServer.get().setContent("coverage", "null");
        try {
            openInsuranceCard();
            TestApp.await(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
            assertEquals(R.id.healthInsuranceFragment, destination());
            assertTrue(texts().contains("Hans Sundby"));
        } finally {
            TestServer.get().setContent("coverage", readCoverage());
        }
    }

    private void openHealthInsurance() {
        login("health");
        openInsuranceCard();
        TestApp.await(() -> texts().contains("Lægehotline"));
    }

    /** Signs in as the stand-in server's customer (null: the default one with both policies) and waits for home. */
    private void login(String customer) {
        ActivityController<MainActivity> controller = TestApp.launch();
        activity = controller.get();
        if (customer == null) {
            TestApp.login(controller);
            return;
        }
        // A named customer signs in by getting a code from the login page with login_hint set,
        // then handing it to the app as the redirect.
        TestApp.redirect(controller, "code=" + TestApp.codeFromLoginPage(AppConfig.NEM_ID_LOGIN_URL + "&login_hint=" + customer));
        TestApp.await(() -> destination() == R.id.navigation_home || destination() == R.id.biometricLoginFragment);
        // Login may stop at the biometric offer first, and that offer is skipped to reach home.
        if (destination() == R.id.biometricLoginFragment) {
            activity.findViewById(R.id.txt_skip_over).performClick();
            TestApp.await(() -> destination() == R.id.navigation_home);
        }
    }

    private static String readCoverage() {
        try {
            return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/stubs/insurer/content/coverage.json")),
                    java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // IOException is rethrown unchecked, so the helper can be used inside finally blocks
            // without a throws clause.
            throw new IllegalStateException(e);
        }
    }

    private void openInsuranceCard() {
        TestApp.idle();
        HomeBinding home = DataBindingUtil.getBinding(TestApp.screen(activity).requireView());
        // Fails at once if the current screen has no HomeBinding, which means home is not showing.
        assertNotNull(home);
        home.layoutFour.performClick();
        TestApp.idle();
    }

    private void startTreatment() {
        TestApp.idle();
        InsuranceDetailsBinding2 details = DataBindingUtil.getBinding(TestApp.screen(activity).requireView());
        // Idling before the click ensures the details screen is bound, and idling after it lets
        // the navigation finish.
        details.layoutCoverage.performClick();
        TestApp.idle();
    }

    private String webUrl() {
        return TestApp.argument(activity, "Web_Url");
    }

    private int destination() {
        return TestApp.destination(activity);
    }

    private List<String> texts() {
        // Idles first, so the returned texts reflect the latest navigation and bindings.
        TestApp.idle();
        return TestApp.texts(activity);
    }

    private void click(int id) {
        TestApp.idle();
        activity.findViewById(id).performClick();
        TestApp.idle();
    }

    /** Taps the visible text and lets it act. */
    private void click(String text) {
        TestApp.idle();
        TestApp.clickExact(activity.getWindow().getDecorView(), text);
        TestApp.idle();
    }
}
