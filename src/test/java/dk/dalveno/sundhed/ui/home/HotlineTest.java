/*
 * Drives the medical hotline, the relatives hotline and the stress-stop line through a signed-in
 * MainActivity under Robolectric. The tests check that each screen shows the server's texts and
 * caches them, that taps dial, ask for consent or open the web screen, and that missing data leads
 * to a dialog. Every test starts with login(), which waits until the texts fetched at sign-in are
 * cached, so a test that wants a fresh fetch clears that cache afterwards. Server content changes
 * go through TestServer and are undone in finally blocks by restore(). The tap, awaitTexts and
 * assertDialog helpers let the main looper run, so navigation and fetches settle before each
 * assertion.
 */
package dk.dalveno.sundhed.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;


import app.network.AppConfig;
import app.secure.prefs.KeystorePrefs;

import dk.dalveno.sundhed.MainActivity;
import dk.dalveno.sundhed.OneAppRule;
import dk.dalveno.sundhed.TestApp;
import dk.dalveno.sundhed.TestServer;
import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.webview.WebFragment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The medical hotline, the relatives hotline and the stress-stop line: content, calls, links and errors. */
@RunWith(RobolectricTestRunner.class)
public class HotlineTest {
    @Rule public final OneAppRule oneApp = new OneAppRule();

    /**
     * Content names on the server; the server-error test blanks all three and restores them by
     * these names.
     */
    private static final String[] CONTENT = {"tryg-laegehotline", "tryg-paaroerende", "ixmerex"};
    private MainActivity activity;

    @Test
    public void theMedicalHotlineShowsTheServersTextsAndItsBarAsksForTheConsentUntilItIsGiven() {
        login();
        // Clearing the cached medical text after login makes the screen fetch it again, and the
        // later contains check shows that the fetch wrote it back.
        new KeystorePrefs(activity).setHotline(null);
        tap("Lægehotline");
        assertEquals(R.id.medicalHotlineFragment, TestApp.destination(activity));
        awaitTexts("Ring til en læge døgnet rundt og få råd om sygdom, medicin og behandling.", "Du kan fx ringe om",
                "Feber hos børn", "Bivirkninger", "Husk dit CPR-nummer, når du ringer.", "70102040");
        assertTrue(new KeystorePrefs(activity).getHotline().contains("Feber hos børn"));

        // With no accepted consent, the number opens the consent screen with type HOTLINE_CONSENT
        // instead of dialling.
        tap("70102040");
        assertEquals(R.id.consentFragment, TestApp.destination(activity));
        assertEquals("HOTLINE_CONSENT", TestApp.argument(activity, "consentType"));
        activity.getNavController().popBackStack();
        // Setting the flag directly in db_tryg_sundhed counts as an accepted consent, so the same
        // tap now opens the web screen with the HOTLINE argument.
        activity.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).edit().putBoolean("hotline_consent_accepted", true).apply();
        tap("70102040");
        assertEquals(R.id.webFragment, TestApp.destination(activity));
        assertEquals("HOTLINE", TestApp.argument(activity, "Web_Url"));
    }

    @Test
    public void theRelativesHotlineShowsTheTextStoredAtLoginOrElseFetchesAndStoresItAndOutsideDenmarkDialsWithTheDanishCode() throws Exception {
        login();
        // With the relatives content removed from the server, the texts that follow can only come
        // from the paradata stored at login.
        TestServer.get().setContent("tryg-paaroerende", null);
        try {
            tap("Pårørendehotline");
            assertEquals(R.id.parorendeHotlineFragment, TestApp.destination(activity));
            awaitTexts("Hotline for pårørende", "70102050");
        } finally {
            // Restored before the second half, so the fetch there, after paradata is removed, can
            // succeed.
            restore("tryg-paaroerende");
        }
        tap("70102050");
        // This test runs with the default locale rather than da-rDK, so the number is dialled with
        // +45 in front; compare the bare number in the stress-stop test.
        TestApp.assertDialled(activity, "+4570102050");

        activity.findViewById(R.id.img_go_back).performClick();
        // commit removes paradata before the next tap, so reopening the screen has to fetch; the
        // HTML loaded into the WebView and the paradata key written again prove that it did.
        activity.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).edit().remove("paradata").commit();
        tap("Pårørendehotline");
        awaitTexts("Hotline for pårørende", "70102050");
        WebView page = activity.findViewById(R.id.webview_parorende_hotline);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Som pårørende kan du få råd og støtte"));
        assertNotNull(activity.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).getString("paradata", null));
    }

    @Test
    @Config(qualifiers = "da-rDK")
    public void theStressStopLineShowsTheServersTextsItsPrivacyLinkOpensThatPageAndInDenmarkItDialsTheBareNumber() {
        login();
        new KeystorePrefs(activity).setStressstopline(null);
        // The static URL is changed for this test only and put back in finally, so later tests see
        // the value it had.
        String policy = AppConfig.GDPR_POLICY_URL;
        AppConfig.GDPR_POLICY_URL = "about:blank";
        try {
            openStressStopLine();
            assertEquals(R.id.ixmeRexLineFragment, TestApp.destination(activity));
            awaitTexts("Typiske grunde til at ringe", "Føler du dig stresset, kan du tale med en psykolog inden for 24 timer.",
                    "Travlhed på jobbet", "Konflikter", "70102060");
            assertTrue(new KeystorePrefs(activity).getStressstopline().contains("Travlhed på jobbet"));

            // Under the da-rDK qualifier the number is dialled without a country code.
            activity.findViewById(R.id.layout_stress_stop_dial).performClick();
            TestApp.assertDialled(activity, "70102060");

            TextView privacy = activity.findViewById(R.id.txt_privacy_policy_text);
            assertEquals("Samtalen er fortrolig. Læs om vores privatlivspolitik før du ringer.", privacy.getText().toString().trim());
            // The privacy text is a Spanned whose first ClickableSpan covers exactly the word
            // privatlivspolitik; calling onClick on it acts as a tap on that word.
            Spanned text = (Spanned) privacy.getText();
            ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
            assertEquals("privatlivspolitik", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
            links[0].onClick(privacy);
            TestApp.await(() -> TestApp.destination(activity) == R.id.webFragment);
            WebFragment web = (WebFragment) TestApp.screen(activity);
            assertEquals("https://casesystem.partner.example/da/gdpr/privatlivspolitik-seneste/4/", shadowOf(web.webView).getLastLoadedUrl());
        } finally {
            AppConfig.GDPR_POLICY_URL = policy;
        }
    }

    @Test
    public void offlineWithNothingStoredEachScreenOpensTheNoInternetDialogAndTheBackButtonLeadsHome() {
        login();
        // With all three caches empty, each screen must reach the network.
        forgetContent();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection, so no fetch is tried.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap("Lægehotline");
        // Each screen passes its own retry key in the invalidCpr argument: HOTLINE_CONTENT,
        // PARORENDE_CONTENT and IXMEREX_CONTENT.
        assertDialog("no_internet", "HOTLINE_CONTENT", R.id.medicalHotlineFragment);
        tap("Pårørendehotline");
        assertDialog("no_internet", "PARORENDE_CONTENT", R.id.parorendeHotlineFragment);
        openStressStopLine();
        assertDialog("no_internet", "IXMEREX_CONTENT", R.id.ixmeRexLineFragment);
    }

    @Test
    public void aServerErrorOnEachScreenOpensTheSomethingWentWrongDialog() throws Exception {
        login();
        forgetContent();
        // Removing all three contents makes every fetch fail, which leads to the error dialog and
        // not the offline one.
        for (String name : CONTENT) {
            TestServer.get().setContent(name, null);
        }
        try {
            tap("Lægehotline");
            assertDialog("something_went_wrong", "HOTLINE_CONTENT", R.id.medicalHotlineFragment);
            tap("Pårørendehotline");
            assertDialog("something_went_wrong", "PARORENDE_CONTENT", R.id.parorendeHotlineFragment);
            openStressStopLine();
            assertDialog("something_went_wrong", "IXMEREX_CONTENT", R.id.ixmeRexLineFragment);
        } finally {
            for (String name : CONTENT) {
                restore(name);
            }
        }
    }

    /** Serves the stand-in's own content file under the name again. */
    private static void restore(String name) throws Exception {
        // The path is resolved against the working directory of the test process; a missing file
        // throws and fails the test.
        TestServer.get().setContent(name, new String(Files.readAllBytes(
                Paths.get("stubs/stubs/insurer/content/" + name + ".json")), StandardCharsets.UTF_8));
    }

    /** Signs in and waits until the texts that the login fetches are stored. */
    private void login() {
        ActivityController<MainActivity> controller = TestApp.launch();
        TestApp.login(controller);
        activity = controller.get();
        KeystorePrefs keystore = new KeystorePrefs(activity);
        // The relatives text is kept in plain shared preferences under paradata, while the other
        // two are kept in KeystorePrefs, so the wait checks both stores.
        TestApp.await(() -> keystore.getHotline() != null && keystore.getStressstopline() != null
                && activity.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).contains("paradata"));
    }

    /**
     * Empties all three caches; paradata is removed with commit, so the removal is done before the
     * next step runs.
     */
    private void forgetContent() {
        KeystorePrefs keystore = new KeystorePrefs(activity);
        keystore.setHotline(null);
        keystore.setStressstopline(null);
        activity.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).edit().remove("paradata").commit();
    }

    private void openStressStopLine() {
        // The stress-stop line is reached from the More tab, not from home, so the test waits for
        // that tab before tapping the entry.
        activity.findViewById(R.id.navigation_more).performClick();
        TestApp.await(() -> TestApp.destination(activity) == R.id.navigation_more);
        tap("Stress-stop-linjen");
    }

    /** The dialog shows with its options for the screen; the screen's back button then leads home. */
    private void assertDialog(String options, String retry, int screen) {
        TestApp.awaitDialog(activity, options);
        assertEquals(retry, TestApp.argument(activity, "invalidCpr"));
        // Popping the dialog leaves the screen that raised it on top, and the test checks that
        // screen's id.
        activity.getNavController().popBackStack();
        assertEquals(screen, TestApp.destination(activity));
        // After the pop the screen may not have its view yet, so the test waits for it before
        // looking up the back button.
        TestApp.await(() -> TestApp.screen(activity).getView() != null);
        TestApp.screen(activity).requireView().findViewById(R.id.img_go_back).performClick();
        TestApp.await(() -> TestApp.destination(activity) == R.id.navigation_home);
    }

    /** Taps the text once the screen has drawn, and lets the tap act. */
    private void tap(String text) {
        // Idling first lets the screen draw, so the text can be found.
        TestApp.idle();
        TestApp.click(activity.getWindow().getDecorView(), text);
        TestApp.idle();
    }

    private void awaitTexts(String... texts) {
        List<String> wanted = Arrays.asList(texts);
        TestApp.await(() -> {
            // Each poll runs the main looper forward 50 ms, so delayed posts and fetch callbacks
            // land between checks; containsAll ignores order and duplicates.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return TestApp.texts(activity).containsAll(wanted);
        });
    }

}
