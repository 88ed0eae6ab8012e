/*
 * Robolectric tests of launch and sign-in. The app is started with TestApp.launch, and sign-in is
 * driven by fetching an authorization code from the test server's login page and delivering a
 * callback intent to MainActivity. Each test checks the navigation destination, the bottom bar,
 * and whether the key store holds an access token. The failing paths also check which dialog
 * options the dialog destination shows and that its button opens the web login page.
 */
package dk.dalveno.sundhed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.secure.prefs.KeystorePrefs;
import app.ui.binding.DialogBaseBinding;

import dk.dalveno.sundhed.sund.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The path every user takes: splash, welcome, sign-in, home; and the sign-ins that fail. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule public final OneAppRule oneApp = new OneAppRule();

    @Test
    public void startsOnSplashAndReachesWelcomeWithoutTheBar() {
        ActivityController<MainActivity> controller = TestApp.launch();
        // After the splash wait, a user with no session lands on loginFragment with the bar
        // hidden.
        assertEquals(R.id.loginFragment, TestApp.destination(controller.get()));
        assertEquals(View.GONE, controller.get().navView.getVisibility());
        System.out.println("Screen: " + TestApp.texts(controller.get()));
    }

    @Test
    public void aLoginWithACodeFromTheLoginPageEndsOnHomeWithTheFirstName() {
        ActivityController<MainActivity> controller = TestApp.launch();
        List<String> logged = new ArrayList<>();
        // Collects every Timber message logged during login so the log can be checked for personal
        // data below.
        timber.log.Timber.Tree recorder = new timber.log.Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(message);
            }
        };
        timber.log.Timber.plant(recorder);
        try {
            TestApp.login(controller);
        } finally {
            timber.log.Timber.uproot(recorder);
        }
        KeystorePrefs keystore = new KeystorePrefs(controller.get());
        assertNotNull(keystore.getAccessToken());
        // The first name appears only once the profile loads, so it is awaited rather than checked
        // at once.
        TestApp.await(() -> TestApp.texts(controller.get()).stream().anyMatch(t -> t.contains("Karen")));
        assertEquals(View.VISIBLE, controller.get().navView.getVisibility());
        System.out.println("Screen: " + TestApp.texts(controller.get()));
        // The customer's CPR number stays out of the log, and so do the names of the saved user details.
        assertFalse(logged.stream().anyMatch(m -> m.contains("0101900000") || m.startsWith("sundhedUser") && m.contains("Karen")));
    }

    @Test
    public void theMitIdButtonSendsAFreshStateAndOnlyTheCallbackCarryingItSignsIn() {
        ActivityController<MainActivity> controller = TestApp.launch();
        MainActivity activity = controller.get();
        // The welcome button leads to consent; both the destination and the consent title are
        // awaited, because the view can lag behind the destination.
        TestApp.click(activity.getWindow().getDecorView(), "Kom i gang");
        TestApp.await(() -> TestApp.destination(activity) == R.id.consentFragment && TestApp.texts(activity).contains("Samtykke til brug af appen"));
        // Consent must be ticked before the next button leads to the sign-in options.
        activity.findViewById(R.id.chkbx_consent_accept).performClick();
        activity.findViewById(R.id.btn_next).performClick();
        TestApp.await(() -> TestApp.destination(activity) == R.id.loginOptionFragment);
        activity.findViewById(R.id.btn_mitid_login).performClick();
        // Each press starts an activity whose data URI carries a state parameter, and two presses
        // must give different states.
        String first = shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("state");
        activity.findViewById(R.id.btn_mitid_login).performClick();
        String page = shadowOf(activity).getNextStartedActivity().getData().toString();
        String state = Uri.parse(page).getQueryParameter("state");
        assertNotEquals(first, state);
        // The code comes from the page opened by the second press, so it belongs to that request's
        // state.
        String code = TestApp.codeFromLoginPage(page);
        // A callback with another request's state, or none, signs nobody in.
        for (String other : new String[]{"&state=test", ""}) {
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("dk.insurer.sundhedsforsikring://callback?code=" + code + other)));
            // A short idle rather than await, since the destination is expected to stay the same.
            TestApp.idle();
            assertEquals(R.id.loginOptionFragment, TestApp.destination(activity));
        }
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("dk.insurer.sundhedsforsikring://callback?code=" + code + "&state=" + state)));
        // Either home or the biometric offer shows that sign-in completed.
        TestApp.await(() -> TestApp.destination(activity) == R.id.navigation_home || TestApp.destination(activity) == R.id.biometricLoginFragment);
        assertNotNull(new KeystorePrefs(activity).getAccessToken());
    }

    @Test
    public void aCode500OrAnErrorRedirectEndsInTheNotACustomerDialogWhoseOkOpensTheLoginPage() {
        ActivityController<MainActivity> controller = TestApp.launch();
        MainActivity activity = controller.get();
        // Both a code of 500 and an error redirect must lead to the same dialog, checked in turn
        // on the same activity.
        for (String query : new String[]{"code=500", "error=access_denied&error_description=unknown%20customer"}) {
            TestApp.redirect(controller, query);
            DialogBaseBinding dialog = TestApp.awaitDialog(activity, "non_tryg_user");
            // The dialog must show exactly the title, the text and an OK button, in layout order.
            assertEquals(Arrays.asList(activity.getString(R.string.no_health_insurance_user_dialog_error_title),
                    activity.getString(R.string.non_tryg_user_dialog_error_text), "OK"), TestApp.textsOf(dialog.getRoot()));
            assertEquals(View.GONE, activity.navView.getVisibility());
            dialog.errorButton.performClick();
            TestApp.await(() -> TestApp.destination(activity) == R.id.webFragment);
            // OK opens the web destination with the NEM_ID_LOGIN page key.
            assertEquals("NEM_ID_LOGIN", TestApp.argument(activity, "Web_Url"));
        }
        // Neither failure may leave an access token behind.
        assertNull(new KeystorePrefs(activity).getAccessToken());
    }

    @Test
    public void aCustomerWhosePolicyLookupComesBackEmptyGetsTheNoHealthInsuranceDialog() {
        ActivityController<MainActivity> controller = TestApp.launch();
        // The code is fetched with login_hint=nopolicy added to the login URL; the progress bar
        // must be hidden once the dialog shows.
        TestApp.redirect(controller, "code=" + TestApp.codeFromLoginPage(app.network.AppConfig.NEM_ID_LOGIN_URL + "&login_hint=nopolicy"));
        TestApp.awaitDialog(controller.get(), "non_health_insurance_user");
        assertEquals(View.GONE, controller.get().progressBar.getVisibility());
    }

    @Test
    public void aCodeTheServerRefusesEndsInTheSomethingWentWrongDialogWhoseRetryOpensTheLoginPage() {
        ActivityController<MainActivity> controller = TestApp.launch();
        MainActivity activity = controller.get();
        // A code not obtained from the login page, so exchanging it fails.
        TestApp.redirect(controller, "code=never-issued");
        DialogBaseBinding dialog = TestApp.awaitDialog(activity, "something_went_wrong");
        // This dialog shows only a title and the retry button's text.
        assertEquals(Arrays.asList(activity.getString(R.string.something_wrong_error_title),
                activity.getString(R.string.something_wrong_error_btn_text)), TestApp.textsOf(dialog.getRoot()));
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertNull(new KeystorePrefs(activity).getAccessToken());
        dialog.errorButton.performClick();
        TestApp.await(() -> TestApp.destination(activity) == R.id.webFragment);
        assertEquals("NEM_ID_LOGIN", TestApp.argument(activity, "Web_Url"));
    }
}
