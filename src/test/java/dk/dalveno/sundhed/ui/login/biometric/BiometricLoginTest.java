/*
 * Tests fingerprint login through Robolectric's ShadowBiometricPrompt. loginWithFingerprint signs
 * in with a fresh code and accepts the offer. laterStart then stores an accepted app consent date,
 * moves the login time 21 minutes into the past and takes the activity through stop and restart,
 * so the app asks for the fingerprint. Tests answer the prompt with answerPrompt and check the
 * server calls, the stored tokens, the flags in db_tryg_sundhed and the navigation. The steps must
 * run in that order: a first login, then laterStart, then the answer.
 */
package dk.dalveno.sundhed.ui.login.biometric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricPrompt;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import app.secure.prefs.KeystorePrefs;
import app.ui.binding.FingerprintBindingBase;

import dk.dalveno.sundhed.MainActivity;
import dk.dalveno.sundhed.OneAppRule;
import dk.dalveno.sundhed.TestApp;
import dk.dalveno.sundhed.TestServer;
import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.webview.WebFragment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBiometricPrompt;

/** Fingerprint login: the offer after a first login, and the fingerprint instead of the web login on a later start. */
@RunWith(RobolectricTestRunner.class)
public class BiometricLoginTest {
    /** The changed date of the app consent text the stand-in server gives (content/login-samtykke.json). */
    private static final String CONSENT_DATE = "2023-05-10T09:00:00+02:00";

    @Rule public final OneAppRule oneApp = new OneAppRule();

    /**
     * Mode 0 is MODE_PRIVATE; this is the same file in which the app keeps its login and consent
     * flags.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("db_tryg_sundhed", 0);
    }

    /** Waits for the fingerprint prompt, then answers it: 0 accepts the finger, else the error code. */
    public static void answerPrompt(int error) {
        // Error codes are BiometricPrompt constants such as BIOMETRIC_ERROR_LOCKOUT_PERMANENT; a
        // prompt has to be showing before either call can act on its session.
        TestApp.await(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        if (error == 0) {
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        } else {
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(error, "error " + error);
        }
    }

    /** Signs in with a fresh code and switches fingerprint login on at the offer that follows. */
    private static void loginWithFingerprint(ActivityController<MainActivity> controller) {
        MainActivity activity = controller.get();
        // A fresh code from the login page starts a first login, which ends on the fingerprint
        // offer.
        TestApp.redirect(controller, "code=" + TestApp.codeFromLoginPage());
        TestApp.await(() -> TestApp.destination(activity) == R.id.biometricLoginFragment);
        // The button bound as skipButton is the one that raises the prompt here; answering it with
        // 0 switches fingerprint login on.
        DataBindingUtil.<FingerprintBindingBase>getBinding(TestApp.screen(activity).requireView()).skipButton.performClick();
        answerPrompt(0);
        TestApp.await(() -> TestApp.destination(activity) == R.id.navigation_home);
    }

    /**
     * The app comes back to the front 21 minutes after the login, with the app consent accepted at
     * the date the server gives, and shows the fingerprint screen.
     */
    private static void laterStart(ActivityController<MainActivity> controller) {
        KeystorePrefs keystore = new KeystorePrefs(controller.get());
        // encrypt returns two strings: the first is written under app_consent_date_iv and the
        // second under app_consent_date.
        ArrayList<String> date = keystore.encrypt(CONSENT_DATE, "app_consent_date");
        keystore.preferences.edit().putString("app_consent_date_iv", date.get(0)).putString("app_consent_date", date.get(1)).commit();
        // 21 × 60,000 ms puts the login 1,260,000 ms in the past, old enough that coming back asks
        // for the fingerprint, as the assertion below shows.
        prefs().edit().putLong("user_logged_in_time", System.currentTimeMillis() - 21 * 60_000L).commit();
        // Pause and stop, then restart and resume, act as the app going to the background and
        // coming back to the front.
        controller.pause().stop();
        controller.restart().resume();
        TestApp.await(() -> TestApp.destination(controller.get()) == R.id.biometricLoginFragment);
        // INTERMEDIATE_LOGIN marks the later-start prompt, unlike FIRST_TIME_LOGIN after a web
        // sign-in.
        assertEquals("INTERMEDIATE_LOGIN", TestApp.argument(controller.get(), "biometricLoginOptions"));
    }

    @Test
    public void theOfferAfterAFirstLoginSwitchesFingerprintLoginOnAndGoesHome() {
        ActivityController<MainActivity> controller = TestApp.launch();
        assertFalse(prefs().getBoolean("is_biometric_enabled", false));
        loginWithFingerprint(controller);
        assertTrue(prefs().getBoolean("is_biometric_enabled", false));
    }

    @Test
    public void aLaterStartAsksForTheFingerprintThenRefreshesTheTokensReloadsAndGoesHome() {
        ActivityController<MainActivity> controller = TestApp.launch();
        loginWithFingerprint(controller);
        KeystorePrefs keystore = new KeystorePrefs(controller.get());
        String oldAccess = keystore.getAccessToken();
        laterStart(controller);
        // Counting the requests first means only those made after the fingerprint answer are
        // checked.
        int before = TestServer.get().received().size();
        answerPrompt(0);
        TestApp.await(() -> TestApp.destination(controller.get()) == R.id.navigation_home);
        List<String> received = TestServer.get().received().subList(before, TestServer.get().received().size());
        assertTrue(received.toString(), received.containsAll(Arrays.asList("POST /insurer/dk/security/common/v1/oauth2/token",
                "GET /insurer/dk/dk/insurances/health", "GET /insurer/dk/glb/notification/device")));
        // A new access token shows that the token POST refreshed it.
        assertNotEquals(oldAccess, keystore.getAccessToken());
        // The session is live again once the reloaded policies renew the login time: coming back
        // at once asks for nothing.
        TestApp.await(() -> prefs().getLong("user_logged_in_time", 0) > System.currentTimeMillis() - 60_000L);
        controller.pause().stop();
        controller.restart().resume();
        TestApp.await(() -> true);
        assertEquals(R.id.navigation_home, TestApp.destination(controller.get()));
    }

    @Test
    public void aRefusedRefreshTokenLogsOut() {
        ActivityController<MainActivity> controller = TestApp.launch();
        loginWithFingerprint(controller);
        // The server refuses this refresh token, so the relogin signs the user out and removes the
        // access token.
        new KeystorePrefs(controller.get()).setRefreshToken("revoked");
        laterStart(controller);
        answerPrompt(0);
        TestApp.await(() -> TestApp.destination(controller.get()) == R.id.loginFragment);
        assertFalse(prefs().getBoolean("is_user_logged_in", true));
        assertNull(new KeystorePrefs(controller.get()).getAccessToken());
    }

    @Test
    public void atALaterStartAChangedHotlineConsentIsClearedEmptyConsentTextsChangeNothingAndAChangedAppConsentLogsOut() throws Exception {
        ActivityController<MainActivity> controller = TestApp.launch();
        loginWithFingerprint(controller);
        // An older hotline consent date than the server's, together with an accepted flag, is
        // expected to clear the flag after the relogin.
        new KeystorePrefs(controller.get()).setHotlineConsentDate("2020-01-01T09:00:00+01:00");
        prefs().edit().putBoolean("hotline_consent_accepted", true).commit();
        laterStart(controller);
        answerPrompt(0);
        TestApp.await(() -> TestApp.destination(controller.get()) == R.id.navigation_home);
        assertFalse(prefs().getBoolean("hotline_consent_accepted", true));

        String consent = new String(Files.readAllBytes(Paths.get("stubs/stubs/insurer/content/login-samtykke.json")), StandardCharsets.UTF_8);
        String hotline = new String(Files.readAllBytes(Paths.get("stubs/stubs/insurer/content/samtykke-tryglaegehotline.json")), StandardCharsets.UTF_8);
        // Consent texts with no entries change nothing: the relogin goes home.
        TestServer.get().setContent("login-samtykke", "{\"content\":[]}");
        // Both consent texts are served with empty content, so there is no date to compare.
        TestServer.get().setContent("samtykke-tryglaegehotline", "{\"content\":[]}");
        try {
            laterStart(controller);
            answerPrompt(0);
            TestApp.await(() -> TestApp.destination(controller.get()) == R.id.navigation_home);
        } finally {
            TestServer.get().setContent("login-samtykke", consent);
            TestServer.get().setContent("samtykke-tryglaegehotline", hotline);
        }
        // The app consent now has a different date from the one laterStart stores, so the relogin
        // ends in the consent_change_logout dialog and a logout.
        TestServer.get().setContent("login-samtykke", consent.replace(CONSENT_DATE, "2024-01-01T09:00:00+01:00"));
        try {
            laterStart(controller);
            answerPrompt(0);
            TestApp.awaitDialog(controller.get(), "consent_change_logout");
            assertFalse(prefs().getBoolean("is_user_logged_in", true));
        } finally {
            TestServer.get().setContent("login-samtykke", consent);
        }
    }

    @Test
    public void theFingerprintPromptsErrorsOpenTheirDialogsAndItsOtherButtonFallsBackToTheWebLogin() {
        ActivityController<MainActivity> controller = TestApp.launch();
        loginWithFingerprint(controller);
        prefs().edit().putBoolean("is_relogin", true).commit(); // as after a sign-in on the web login page
        laterStart(controller);
        // A permanent lockout opens its dialog with NEM_ID_LOGIN as the retry target.
        answerPrompt(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT);
        TestApp.awaitDialog(controller.get(), "fingerprint_permanent_lock");
        assertEquals("NEM_ID_LOGIN", TestApp.argument(controller.get(), "invalidCpr"));

        // Closing the dialog lets the next laterStart reach the prompt again.
        controller.get().getNavController().popBackStack();
        laterStart(controller);
        // The negative button leaves fingerprint login and opens the web login.
        answerPrompt(BiometricPrompt.BIOMETRIC_ERROR_NEGATIVE_BUTTON);
        TestApp.await(() -> TestApp.destination(controller.get()) == R.id.webFragment);
        assertEquals("NEM_ID_LOGIN", TestApp.argument(controller.get(), "Web_Url"));
        // Signed in on the web, the user is not asked for the refused fingerprint again.
        WebView page = ((WebFragment) TestApp.screen(controller.get())).webView;
        // Passing a callback URL with a fresh code to the WebViewClient acts as the web login
        // finishing.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "app.example.health://callback?code=" + TestApp.codeFromLoginPage());
        TestApp.await(() -> TestApp.destination(controller.get()) == R.id.biometricLoginFragment);
        // FIRST_TIME_LOGIN marks the offer made after a web sign-in, not the later-start prompt.
        assertEquals("FIRST_TIME_LOGIN", TestApp.argument(controller.get(), "biometricLoginOptions"));
    }
}
