package dk.dalveno.sundhed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.secure.prefs.KeystorePrefs;

import dk.dalveno.sundhed.sund.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The path every user takes: splash, welcome, sign-in, home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule public final OneAppRule oneApp = new OneAppRule();

    @Test
    public void startsOnSplashAndReachesWelcome() {
        ActivityController<MainActivity> controller = TestApp.launch();
        assertEquals(R.id.loginFragment, TestApp.destination(controller.get()));
        System.out.println("Screen: " + TestApp.texts(controller.get()));
    }

    @Test
    public void aLoginWithACodeFromTheLoginPageEndsOnHomeWithTheFirstName() {
        ActivityController<MainActivity> controller = TestApp.launch();
        TestApp.login(controller);
        KeystorePrefs keystore = new KeystorePrefs(controller.get());
        assertNotNull(keystore.getAccessToken());
        TestApp.await(() -> TestApp.texts(controller.get()).stream().anyMatch(t -> t.contains("Karen")));
        System.out.println("Screen: " + TestApp.texts(controller.get()));
    }
}
