/*
 * Drives the consent screen through MainActivity under Robolectric, against the insurer server
 * shared through TestServer. Each test launches the app, moves through it by clicking visible
 * texts, and polls TestApp.await until the navigation destination or the screen texts change. It
 * then checks what ended up in the plain preferences and in KeystorePrefs. Tests that change
 * served content first read the stub JSON file and write it back in a finally block. The server is
 * shared by every test in the JVM, so a change left behind would leak into later tests.
 */
package dk.dalveno.sundhed.ui.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import app.secure.prefs.KeystorePrefs;

import dk.dalveno.sundhed.MainActivity;
import dk.dalveno.sundhed.OneAppRule;
import dk.dalveno.sundhed.TestApp;
import dk.dalveno.sundhed.TestServer;
import dk.dalveno.sundhed.sund.R;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The consent screen: granting the app and hotline consents, revoking them, and its error dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    @Rule public final OneAppRule oneApp = new OneAppRule();

    @Test
    public void appConsentFromTheWelcomeScreenShowsTheServersTextAndIsStoredEncryptedOnAccept() {
        MainActivity activity = TestApp.launch().get();
        openAppConsent(activity);
        Spanned title = (Spanned) ((TextView) activity.findViewById(R.id.txt_consent_title)).getText();
        assertEquals("Samtykke til brug af appen", title.toString());
        // Only the first StyleSpan at offset 0 is checked. Its end must equal "Samtykke".length(),
        // which is 8, so exactly the first word of the title is bold.
        StyleSpan bold = title.getSpans(0, 1, StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("Samtykke".length(), title.getSpanEnd(bold));
        View next = activity.findViewById(R.id.btn_next);
        // The next button starts disabled and is enabled only by ticking the accept checkbox. The
        // click below checks that change.
        assertFalse(next.isEnabled());
        activity.findViewById(R.id.chkbx_consent_accept).performClick();
        assertTrue(next.isEnabled());

        next.performClick();
        // Accepting leads to the login options screen. Await keeps running the app until the
        // destination matches, because the move does not happen synchronously inside performClick.
        TestApp.await(() -> TestApp.destination(activity) == R.id.loginOptionFragment);
        SharedPreferences prefs = activity.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("app_consent_accepted", false));
        // The plain preferences must not hold the readable consent text under app_consent, while
        // the key store's copy below must hold it.
        assertFalse(prefs.getString("app_consent", "").contains("Samtykke"));
        KeystorePrefs keystore = new KeystorePrefs(activity);
        assertTrue(keystore.getAppConsentInfo().contains("Samtykke til brug af appen"));
        assertEquals("2023-05-10T09:00:00+02:00", keystore.getAppConsentDate());
        // What the app shows after the consent is fetched and stored meanwhile.
        TestApp.await(() -> keystore.getHotline() != null && keystore.getStressstopline() != null
                && keystore.getContacts() != null && keystore.getCoverages() != null);
    }

    @Test
    public void thePrivacyPhraseIsHighlightedAndOpensThePrivacyPage() {
        MainActivity activity = TestApp.launch().get();
        openAppConsent(activity);
        TextView text = activity.findViewById(R.id.txt_consent_text);
        Spanned spanned = (Spanned) text.getText();
        // Takes the first clickable span in the consent text. The test then requires its covered
        // text to be the privacy phrase and exactly one colour span over the same range.
        ClickableSpan link = spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0];
        int start = spanned.getSpanStart(link);
        int end = spanned.getSpanEnd(link);
        assertEquals("privacy.example/personoplysninger", spanned.subSequence(start, end).toString());
        assertEquals(1, spanned.getSpans(start, end, ForegroundColorSpan.class).length);

        // Calling onClick directly skips touch dispatch. The link must navigate to the web screen
        // with PRIVACY_POLICY as its Web_Url argument.
        link.onClick(text);
        TestApp.await(() -> TestApp.destination(activity) == R.id.webFragment);
        assertEquals("PRIVACY_POLICY", TestApp.argument(activity, "Web_Url"));
    }

    @Test
    public void hotlineConsentGrantedFromTheMedicalHotlineOpensTheHotlinePageAndIsRemembered() {
        ActivityController<MainActivity> controller = TestApp.launch();
        MainActivity activity = controller.get();
        // Logs in through TestApp, then reaches the medical hotline page by tapping its label.
        TestApp.login(controller);
        click(activity.getWindow().getDecorView(), "Lægehotline");
        TestApp.await(() -> TestApp.destination(activity) == R.id.medicalHotlineFragment);
        tap(activity.findViewById(R.id.img_helpline_dial));
        TestApp.await(() -> TestApp.destination(activity) == R.id.consentFragment);
        // Its back arrow leads to the hotline page again.
        activity.findViewById(R.id.img_go_back).performClick();
        TestApp.await(() -> TestApp.destination(activity) == R.id.medicalHotlineFragment);
        tap(activity.findViewById(R.id.img_helpline_dial));
        // On the second visit the test also waits for the hotline consent title, because the
        // destination alone can match before the screen's text has arrived.
        TestApp.await(() -> TestApp.destination(activity) == R.id.consentFragment
                && TestApp.texts(activity).contains("Samtykke til lægehotline"));
        // Tick first, because the next button only works once the checkbox is ticked.
        activity.findViewById(R.id.chkbx_consent_accept).performClick();
        activity.findViewById(R.id.btn_next).performClick();
        TestApp.await(() -> TestApp.destination(activity) == R.id.webFragment);
        // A granted hotline consent continues straight to the web screen with the HOTLINE key.
        assertEquals("HOTLINE", TestApp.argument(activity, "Web_Url"));
        KeystorePrefs keystore = new KeystorePrefs(activity);
        assertTrue(keystore.getHotlineConsentInfo().contains("Samtykke til lægehotline"));
        assertEquals("2023-06-01T10:30:00+02:00", keystore.getHotlineConsentDate());

        // Back passes the consent screen; the hotline page now goes straight on.
        activity.onBackPressed();
        TestApp.await(() -> TestApp.destination(activity) == R.id.medicalHotlineFragment);
        tap(activity.findViewById(R.id.img_helpline_dial));
        TestApp.await(() -> TestApp.destination(activity) == R.id.webFragment);
    }

    @Test
    public void revokingTheHotlineConsentFromTheProfileSheetClearsIt() {
        ActivityController<MainActivity> controller = TestApp.launch();
        MainActivity activity = controller.get();
        TestApp.login(controller);
        openConsentSheet(activity);
        // With no hotline consent stored, the revoke row is INVISIBLE rather than GONE, and the
        // test depends on that exact value.
        assertEquals(View.INVISIBLE, sheet(activity).findViewById(R.id.layout_hotline_consent).getVisibility());
        // Closing the sheet returns to profile, so the next openConsentSheet skips the tab click
        // and only reopens the sheet.
        sheet(activity).findViewById(R.id.img_close_consent).performClick();
        TestApp.await(() -> TestApp.destination(activity) == R.id.profileFragment);

        SharedPreferences prefs = activity.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE);
        // Fakes an accepted hotline consent directly in preferences. Commit writes synchronously,
        // so the values are in place before the sheet is reopened.
        prefs.edit().putBoolean("hotline_consent_accepted", true).putString("hotline_consent", "x").commit();
        openConsentSheet(activity);
        assertEquals(View.VISIBLE, sheet(activity).findViewById(R.id.layout_hotline_consent).getVisibility());
        click(sheet(activity), "Tilbagekald samtykke til Lægehotline");
        // awaitDialog returns the dialog's binding, and its confirm button carries out the revoke.
        TestApp.awaitDialog(activity, "consent").consentRevokeConfirm.performClick();
        TestApp.await(() -> TestApp.destination(activity) == R.id.profileFragment);
        // The default of true means this passes only if the flag was written as false, not merely
        // removed. The consent text itself must be removed entirely.
        assertFalse(prefs.getBoolean("hotline_consent_accepted", true));
        assertFalse(prefs.contains("hotline_consent"));
    }

    @Test
    public void revokingTheStoredAppConsentLogsOut() throws Exception {
        ActivityController<MainActivity> controller = TestApp.launch();
        MainActivity activity = controller.get();
        // Accepts the app consent before login, so the key store already holds the accepted text.
        openAppConsent(activity);
        activity.findViewById(R.id.chkbx_consent_accept).performClick();
        activity.findViewById(R.id.btn_next).performClick();
        TestApp.login(controller);
        String served = served("login-samtykke");
        // Renames the served title, so the original title can only appear if the screen reads it
        // from the key store rather than from the server.
        TestServer.get().setContent("login-samtykke", served.replace("Samtykke til brug af appen", "Nyt samtykke"));
        try {
            openConsentSheet(activity);
            click(sheet(activity), "Samtykke til Sundhed-appen");
            TestApp.await(() -> TestApp.destination(activity) == R.id.consentFragment);
            // The accepted text is shown from the key store, and the button revokes it.
            assertTrue(TestApp.texts(activity).contains("Samtykke til brug af appen"));
            TextView next = activity.findViewById(R.id.btn_next);
            // With the consent already given, the next button shows the revoke label instead of
            // continuing.
            assertEquals(activity.getString(R.string.btn_consent_revoke), next.getText().toString());
            next.performClick();
            TestApp.awaitDialog(activity, "consent").consentRevokeConfirm.performClick();
            // Confirming the revoke logs the user out and lands on the login screen.
            TestApp.await(() -> TestApp.destination(activity) == R.id.loginFragment);
        } finally {
            // Restores the served content even when an assertion above fails.
            TestServer.get().setContent("login-samtykke", served);
        }
        // The default of true again proves the logged-in flag was written as false. The access
        // token and the consent text must both be gone from the key store.
        assertFalse(activity.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).getBoolean("is_user_logged_in", true));
        KeystorePrefs keystore = new KeystorePrefs(activity);
        assertNull(keystore.getAccessToken());
        assertNull(keystore.getAppConsentInfo());
    }

    @Test
    public void offlineWithNothingStoredOpensTheNoInternetDialog() {
        MainActivity activity = TestApp.launch().get();
        // Marks the default network inactive through the Robolectric shadow of
        // ConnectivityManager, before the start button is tapped.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        click(activity.getWindow().getDecorView(), "Kom i gang");
        TestApp.awaitDialog(activity, "no_internet");
        // The no-internet dialog must receive APP_CONSENT under the invalidCpr argument key.
        assertEquals("APP_CONSENT", TestApp.argument(activity, "invalidCpr"));
    }

    @Test
    public void aConsentTextTheServerDoesNotHaveOpensTheSomethingWentWrongDialog() throws Exception {
        MainActivity activity = TestApp.launch().get();
        String served = served("login-samtykke");
        // With the consent content set to null and nothing stored, the start button must end in
        // the generic error dialog rather than the consent screen.
        TestServer.get().setContent("login-samtykke", null);
        try {
            click(activity.getWindow().getDecorView(), "Kom i gang");
            TestApp.awaitDialog(activity, "something_went_wrong");
        } finally {
            TestServer.get().setContent("login-samtykke", served);
        }
    }

    @Test
    public void consentTextsWithNoEntriesKeepTheConsentScreensWaitingAndTheLoginGoesHome() throws Exception {
        ActivityController<MainActivity> controller = TestApp.launch();
        MainActivity activity = controller.get();
        String app = served("login-samtykke");
        String hotline = served("samtykke-tryglaegehotline");
        // An empty content array is a valid reply with no entries. Both consent screens then stay
        // on their progress bar instead of opening an error dialog.
        TestServer.get().setContent("login-samtykke", "{\"content\":[]}");
        TestServer.get().setContent("samtykke-tryglaegehotline", "{\"content\":[]}");
        try {
            click(activity.getWindow().getDecorView(), "Kom i gang");
            // A fixed wait replaces a destination check, because nothing on screen is expected to
            // change. It gives the replies time to arrive before the state is asserted.
            awaitAnswers(2);
            assertEquals(R.id.consentFragment, TestApp.destination(activity));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
            // A relogin checks both consent texts.
            activity.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).edit().putBoolean("is_relogin", true).commit();
            TestApp.login(controller);
            // Even though both consent texts have no entries, the relogin must end on home rather
            // than on a consent screen.
            awaitAnswers(3);
            assertEquals(R.id.navigation_home, TestApp.destination(activity));
            click(activity.getWindow().getDecorView(), "Lægehotline");
            // Waits for the hotline number to appear before tapping it, since the text is what the
            // click helper searches for.
            TestApp.await(() -> TestApp.texts(activity).contains("70102040"));
            click(activity.getWindow().getDecorView(), "70102040");
            TestApp.await(() -> TestApp.destination(activity) == R.id.consentFragment);
            awaitAnswers(2);
            // This time the progress bar is looked up inside the current screen's view rather than
            // the whole activity.
            assertEquals(View.VISIBLE, TestApp.screen(activity).requireView().findViewById(R.id.progress_bar).getVisibility());
        } finally {
            TestServer.get().setContent("login-samtykke", app);
            TestServer.get().setContent("samtykke-tryglaegehotline", hotline);
        }
    }

    /** Lets the answers to the requests sent so far reach the app: the main looper runs for a second. */
    private static void awaitAnswers(int seconds) {
        // For example, 2 seconds gives a deadline 2000 ms from now. The 1000L literal makes the
        // multiplication use long arithmetic.
        long until = System.currentTimeMillis() + seconds * 1000L;
        // The condition stays false until the deadline passes, so await keeps driving the app for
        // the whole interval.
        TestApp.await(() -> System.currentTimeMillis() > until);
    }

    /** From the welcome screen's start button to the app consent showing the server's text. */
    private static void openAppConsent(MainActivity activity) {
        click(activity.getWindow().getDecorView(), "Kom i gang");
        // Also waiting for the title makes sure the server's text has been shown, not just that
        // the navigation happened.
        TestApp.await(() -> TestApp.destination(activity) == R.id.consentFragment
                && TestApp.texts(activity).contains("Samtykke til brug af appen"));
    }

    /** Home → profile → the consent sheet. */
    private static void openConsentSheet(MainActivity activity) {
        // Skips the tab click when profile is already showing, as it is after the sheet was closed
        // in the hotline revoke test.
        if (TestApp.destination(activity) != R.id.profileFragment) {
            click(activity.getWindow().getDecorView(), "Min profil");
            TestApp.await(() -> TestApp.destination(activity) == R.id.profileFragment);
        }
        click(activity.getWindow().getDecorView(), "Samtykke");
        // Waits for both the revoke destination and a non-null sheet view, because the view
        // appears only after the dialog has been created.
        TestApp.await(() -> TestApp.destination(activity) == R.id.consentRevokeFragment && sheet(activity) != null);
    }

    private static View sheet(MainActivity activity) {
        // Returns null while no dialog is showing, so callers can poll it inside await.
        return TestApp.dialog(activity) == null ? null : TestApp.dialog(activity).getView();
    }

    private static String served(String name) throws Exception {
        // The path is relative to the test run's working directory. The file's contents are what
        // the tests write back to undo their content changes.
        return new String(Files.readAllBytes(Paths.get("stubs/stubs/insurer/content/" + name + ".json")), StandardCharsets.UTF_8);
    }

    /** Lets a frame pass, so that bound click listeners are set, and taps the view showing this text. */
    private static void click(View root, String text) {
        TestApp.idle();
        TestApp.click(root, text);
    }

    /** Taps the view, or the row around it that takes the tap. */
    private static void tap(View view) {
        TestApp.idle();
        // Walks up the parents until one has a click listener, so the row is tapped when the icon
        // itself has no listener. Such an ancestor must exist.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
