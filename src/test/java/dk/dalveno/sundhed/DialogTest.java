/*
 * Drives the dialog screen inside a launched MainActivity. open navigates to the dialog
 * destination with DialogArgs built from an options name and a second string, then waits for that
 * dialog's binding. Each table row pairs those arguments with the expected text resource and a
 * button or destination. A row's check reads the text, clicks, waits for the destination, and pops
 * back to the login screen so the next row starts from the same place. The consent test also
 * checks stored flags, the server's recorded requests and the cleared access token.
 */
package dk.dalveno.sundhed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import app.secure.prefs.KeystorePrefs;
import app.ui.binding.DialogBaseBinding;
import app.ui.dialog.DialogArgs;

import dk.dalveno.sundhed.sund.R;

import java.util.function.Function;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Each dialogOptions of the dialog screen: its texts and where its button leads (area-sundhed.md, Dialog table). */
@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    @Rule public final OneAppRule oneApp = new OneAppRule();

    @Test
    public void loginErrorDialogsShowTheirTextAndOpenTheLoginPage() {
        MainActivity activity = TestApp.launch().get();
        // Columns: options name, second argument, text resource, and the button to click. A null
        // button means the error button.
        Object[][] rows = {
                {"non_health_insurance_user", null, R.string.non_tryg_user_dialog_error_text, (Function<DialogBaseBinding, ?>) b -> b.nonInsuranceButton},
                {"not_same_user", "0101801234", R.string.different_user_dialog_error_text, (Function<DialogBaseBinding, ?>) b -> b.messageButton},
                {"nemid_error", null, R.string.non_tryg_user_dialog_error_text, null},
                {"mitid_loa_error", "", R.string.mitid_login_loa_error, null},
                {"mitid_login_error", "", R.string.mitid_login_error, null},
                {"fingerprint_something_went_wrong", null, R.string.biometric_something_wrong_error_text, null},
                {"fingerprint_permanent_lock", "NEM_ID_LOGIN", R.string.biometric_permanant_locked_error_text, null}};
        for (Object[] row : rows) {
            DialogBaseBinding dialog = open(activity, (String) row[0], (String) row[1]);
            // The second argument is also passed as the format argument for the text, so for
            // not_same_user the expected text contains the row's number.
            String text = activity.getString((Integer) row[2], row[1]);
            assertTrue(row[0] + " shows " + text, TestApp.textsOf(dialog.getRoot()).contains(text));
            Function<DialogBaseBinding, ?> button = row[3] == null ? b -> b.errorButton : (Function<DialogBaseBinding, ?>) row[3];
            ((android.view.View) button.apply(dialog)).performClick();
            // Every row in this table ends on the web screen with the login page as its Web_Url,
            // whichever button was clicked.
            TestApp.await(() -> TestApp.destination(activity) == R.id.webFragment);
            assertEquals("NEM_ID_LOGIN", TestApp.argument(activity, "Web_Url"));
            // Popping back to the login fragment, without removing it, resets the back stack for
            // the next row.
            activity.getNavController().popBackStack(R.id.loginFragment, false);
        }
    }

    @Test
    public void fingerprintDialogsLeadHomeOrBackToSettings() {
        MainActivity activity = TestApp.launch().get();
        // The same options can lead to different places depending on the second argument.
        // fingerprint_permanent_lock with HOME goes home, but with AT_SETTINGS it goes to
        // settings, each showing its own text.
        Object[][] rows = {
                {"fingerprint_not_enrolled", null, R.string.biometric_not_enrolled_error_text, R.id.navigation_home},
                {"fingerprint_permanent_lock", "HOME", R.string.biometric_permanant_locked_first_error_text, R.id.navigation_home},
                {"fingerprint_permanent_lock", "AT_SETTINGS", R.string.biometric_permanant_locked_settings_error_text, R.id.settingsFragment},
                {"fingerprint_activation_failed", "AT_SETTINGS", R.string.biometric_activation_failed_error_text, R.id.settingsFragment},
                {"fingerprint_activation_failed", "HOME", R.string.biometric_activation_failed_error_text, R.id.navigation_home}};
        for (Object[] row : rows) {
            DialogBaseBinding dialog = open(activity, (String) row[0], (String) row[1]);
            assertTrue(row[0] + " " + row[1], TestApp.textsOf(dialog.getRoot()).contains(activity.getString((Integer) row[2])));
            dialog.errorButton.performClick();
            TestApp.await(() -> TestApp.destination(activity) == (Integer) row[3]);
            activity.getNavController().popBackStack(R.id.loginFragment, false);
        }
    }

    @Test
    public void consentDialogsUndoOrRevokeTheHotlineOrTheAppConsent() {
        ActivityController<MainActivity> controller = TestApp.launch();
        // Logs in first, because the app consent revoke at the end is expected to clear a stored
        // access token.
        TestApp.login(controller);
        MainActivity activity = controller.get();
        SharedPreferences prefs = activity.getSharedPreferences("db_tryg_sundhed", 0);
        // commit writes synchronously, so the flag is stored before any dialog reads it.
        prefs.edit().putBoolean("hotline_consent_accepted", true).commit();
        android.os.Bundle source = new android.os.Bundle();
        source.putString("source", "home");
        // The consent dialogs are opened over the profile screen, which is where undo and confirm
        // are expected to return.
        activity.getNavController().navigate(R.id.profileFragment, source);

        DialogBaseBinding dialog = open(activity, "consent", "HOTLINE_CONSENT");
        assertTrue(TestApp.textsOf(dialog.getRoot()).contains(activity.getString(R.string.dialog_hotline_consent_revoke_text)));
        // Undo returns to the profile with the flag still true. Confirm, on a second dialog,
        // returns there with the flag false.
        dialog.consentRevokeUndo.performClick();
        TestApp.await(() -> TestApp.destination(activity) == R.id.profileFragment);
        assertTrue(prefs.getBoolean("hotline_consent_accepted", false));
        open(activity, "consent", "HOTLINE_CONSENT").consentRevokeConfirm.performClick();
        TestApp.await(() -> TestApp.destination(activity) == R.id.profileFragment);
        assertFalse(prefs.getBoolean("hotline_consent_accepted", true));

        // The server's request count is noted first, so only requests made after this point are
        // searched for the device delete.
        int before = TestServer.get().received().size();
        dialog = open(activity, "consent", "APP_CONSENT");
        assertTrue(TestApp.textsOf(dialog.getRoot()).contains(activity.getString(R.string.dialog_app_consent_revoke_text)));
        dialog.consentRevokeConfirm.performClick();
        // Waits until both conditions hold, the login screen and the DELETE of the notification
        // device, since either may come first.
        TestApp.await(() -> TestApp.destination(activity) == R.id.loginFragment
                && TestServer.get().received().subList(before, TestServer.get().received().size())
                        .contains("DELETE /insurer/dk/glb/notification/device"));
        assertNull(new KeystorePrefs(activity).getAccessToken());
    }

    @Test
    public void noInternetRetriesItsScreenAndConsentChangeOkCloses() {
        MainActivity activity = TestApp.launch().get();
        // With CONTACTS as the second argument, the retry button leads to the contact tab.
        DialogBaseBinding dialog = open(activity, "no_internet", "CONTACTS");
        assertTrue(TestApp.textsOf(dialog.getRoot()).contains(activity.getString(R.string.no_internet_error_text)));
        dialog.messageButton.performClick();
        TestApp.await(() -> TestApp.destination(activity) == R.id.navigation_contact);

        dialog = open(activity, "consent_change_logout", null);
        // This dialog shows exactly two texts, the message and then OK.
        assertEquals(java.util.Arrays.asList(activity.getString(R.string.consent_change_error_text), "OK"), TestApp.textsOf(dialog.getRoot()));
        dialog.errorButton.performClick();
        // OK closes the dialog and leaves the contact tab as the current destination.
        TestApp.await(() -> TestApp.destination(activity) == R.id.navigation_contact);
    }

    private static DialogBaseBinding open(MainActivity activity, String options, String invalidCpr) {
        // The third builder argument is null in every test here.
        activity.getNavController().navigate(R.id.dialogFragment, new DialogArgs.Builder(options, invalidCpr, null).build().toBundle());
        // Returns only once the dialog for these options is shown, so callers can read texts and
        // click right away.
        return TestApp.awaitDialog(activity, options);
    }
}
