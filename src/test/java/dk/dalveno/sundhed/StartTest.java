package dk.dalveno.sundhed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import app.secure.prefs.KeystorePrefs;
import app.ui.binding.DialogBaseBinding;

import dk.dalveno.sundhed.sund.R;

import java.util.Arrays;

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
        assertEquals(R.id.loginFragment, TestApp.destination(controller.get()));
        assertEquals(View.GONE, controller.get().navView.getVisibility());
        System.out.println("Screen: " + TestApp.texts(controller.get()));
    }

    @Test
    public void aLoginWithACodeFromTheLoginPageEndsOnHomeWithTheFirstName() {
        ActivityController<MainActivity> controller = TestApp.launch();
        TestApp.login(controller);
        KeystorePrefs keystore = new KeystorePrefs(controller.get());
        assertNotNull(keystore.getAccessToken());
        TestApp.await(() -> TestApp.texts(controller.get()).stream().anyMatch(t -> t.contains("Karen")));
        assertEquals(View.VISIBLE, controller.get().navView.getVisibility());
        System.out.println("Screen: " + TestApp.texts(controller.get()));
    }

    @Test
    public void aCode500OrAnErrorRedirectEndsInTheNotACustomerDialogWhoseOkOpensTheLoginPage() {
        ActivityController<MainActivity> controller = TestApp.launch();
        MainActivity activity = controller.get();
        for (String query : new String[]{"code=500", "error=access_denied&error_description=unknown%20customer"}) {
            TestApp.redirect(controller, query);
            DialogBaseBinding dialog = TestApp.awaitDialog(activity, "non_tryg_user");
            assertEquals(Arrays.asList(activity.getString(R.string.no_health_insurance_user_dialog_error_title),
                    activity.getString(R.string.non_tryg_user_dialog_error_text), "OK"), TestApp.textsOf(dialog.getRoot()));
            assertEquals(View.GONE, activity.navView.getVisibility());
            dialog.errorButton.performClick();
            TestApp.await(() -> TestApp.destination(activity) == R.id.webFragment);
            assertEquals("NEM_ID_LOGIN", TestApp.argument(activity, "Web_Url"));
        }
        assertNull(new KeystorePrefs(activity).getAccessToken());
    }

    @Test
    public void aCodeTheServerRefusesEndsInTheSomethingWentWrongDialogWhoseRetryOpensTheLoginPage() {
        ActivityController<MainActivity> controller = TestApp.launch();
        MainActivity activity = controller.get();
        TestApp.redirect(controller, "code=never-issued");
        DialogBaseBinding dialog = TestApp.awaitDialog(activity, "something_went_wrong");
        assertEquals(Arrays.asList(activity.getString(R.string.something_wrong_error_title),
                activity.getString(R.string.something_wrong_error_btn_text)), TestApp.textsOf(dialog.getRoot()));
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertNull(new KeystorePrefs(activity).getAccessToken());
        dialog.errorButton.performClick();
        TestApp.await(() -> TestApp.destination(activity) == R.id.webFragment);
        assertEquals("NEM_ID_LOGIN", TestApp.argument(activity, "Web_Url"));
    }
}
