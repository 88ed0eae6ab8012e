/*
 * Robolectric tests of the fingerprint switch on the settings screen. openSettings walks from home
 * through the More tab and the profile to settings, waiting for each destination before the next
 * tap. The biometric prompt is answered through BiometricLoginTest.answerPrompt, and the outcome
 * is read from the app's shared preferences. The last test makes BiometricManager report that it
 * cannot authenticate before launching, so both the login offer and the settings row are affected
 * from the start.
 */
package dk.dalveno.sundhed.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.view.View;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.MoreScreenBinding;

import dk.dalveno.sundhed.MainActivity;
import dk.dalveno.sundhed.OneAppRule;
import dk.dalveno.sundhed.TestApp;
import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.login.biometric.BiometricLoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

/** The settings screen's fingerprint switch. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule public final OneAppRule oneApp = new OneAppRule();

    private static SharedPreferences prefs() {
        // This is the file MoreTest writes the hotline consent to; mode 0 is Context.MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("db_tryg_sundhed", 0);
    }

    /** Opens Mere, Min profil, Indstillinger from home. */
    private static MainActivity openSettings(MainActivity activity) {
        activity.findViewById(R.id.navigation_more).performClick();
        TestApp.await(() -> TestApp.destination(activity) == R.id.navigation_more);
        // The profile row is reached through the More screen's data binding, as layoutOne, instead
        // of by its text.
        DataBindingUtil.<MoreScreenBinding>getBinding(TestApp.screen(activity).requireView()).layoutOne.performClick();
        TestApp.await(() -> TestApp.destination(activity) == R.id.profileFragment);
        activity.findViewById(R.id.layout_settings).performClick();
        TestApp.await(() -> TestApp.destination(activity) == R.id.settingsFragment);
        return activity;
    }

    private static MainActivity loggedIn() {
        ActivityController<MainActivity> controller = TestApp.launch();
        TestApp.login(controller);
        return controller.get();
    }

    @Test
    public void theSwitchTurnsFingerprintLoginOnThroughThePromptAndOffAgain() {
        MainActivity activity = openSettings(loggedIn());
        Switch fingerprint = activity.findViewById(R.id.switch_touch_id);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_fingerprint).getVisibility());
        // The switch starts off for a newly signed-in user.
        assertFalse(fingerprint.isChecked());
        fingerprint.performClick();
        // The click opens the prompt, and this answers it with 0; the test then expects the flag
        // to turn on.
        BiometricLoginTest.answerPrompt(0);
        // The default false means a missing key does not pass; the test waits because the answer
        // is handled after the prompt returns.
        TestApp.await(() -> prefs().getBoolean("is_biometric_enabled", false));
        fingerprint.performClick();
        // Turning off needs no prompt and no wait, and the default true makes the check fail
        // unless false was written.
        assertFalse(prefs().getBoolean("is_biometric_enabled", true));
        activity.findViewById(R.id.img_go_back).performClick();
        TestApp.await(() -> TestApp.destination(activity) == R.id.profileFragment);
    }

    @Test
    public void aLockedFingerprintLeavesTheSwitchOffAndOpensTheSettingsDialog() {
        MainActivity activity = openSettings(loggedIn());
        Switch fingerprint = activity.findViewById(R.id.switch_touch_id);
        fingerprint.performClick();
        // A permanent lockout answer must not enable fingerprint login.
        BiometricLoginTest.answerPrompt(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT);
        TestApp.awaitDialog(activity, "fingerprint_permanent_lock");
        // The dialog gets AT_SETTINGS as invalidCpr, marking that it was opened from settings.
        assertEquals("AT_SETTINGS", TestApp.argument(activity, "invalidCpr"));
        assertFalse(fingerprint.isChecked());
        assertFalse(prefs().getBoolean("is_biometric_enabled", false));
    }

    @Test
    public void withoutFingerprintHardwareTheOfferIsSkippedAndSettingsHasNoFingerprintRow() {
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        ActivityController<MainActivity> controller = TestApp.launch();
        // The test signs in by handing the activity the login redirect with a code from the login
        // page, instead of using TestApp.login, and then waits for home itself.
        TestApp.redirect(controller, "code=" + TestApp.codeFromLoginPage());
        TestApp.await(() -> TestApp.destination(controller.get()) == R.id.navigation_home);
        // The default true means only an explicit false written by the app passes, so the
        // fingerprint offer was recorded as skipped.
        assertFalse(prefs().getBoolean("show_biometric_enable_option", true));
        MainActivity activity = openSettings(controller.get());
        // Checking for not VISIBLE accepts both GONE and INVISIBLE.
        assertTrue(activity.findViewById(R.id.layout_fingerprint).getVisibility() != View.VISIBLE);
    }
}
