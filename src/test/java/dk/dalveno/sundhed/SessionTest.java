/*
 * Robolectric tests of the session checks MainActivity runs in onStart. Each test backdates the
 * login time stored in shared preferences, cycles the activity through stop and start, and reads
 * where navigation lands. Logout cases are judged by the order of the requests the test server
 * received after a recorded count, and then by the cleared key store and logged-in flag.
 */
package dk.dalveno.sundhed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import app.secure.prefs.KeystorePrefs;

import dk.dalveno.sundhed.sund.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** MainActivity.onStart's session rules, and logout. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    /**
     * Milliseconds in a minute; the tests scale it to 21 minutes and to 181 days.
     */
    private static final long MINUTE = 60_000L;
    @Rule public final OneAppRule oneApp = new OneAppRule();
    /**
     * The same preferences file the app uses, opened from the application so tests can write
     * session state before launch.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("db_tryg_sundhed", 0);

    @Test
    public void underTwentyMinutesTheSessionIsLiveAndAfterThemLoginIsAskedAgain() {
        ActivityController<MainActivity> controller = TestApp.launch();
        TestApp.login(controller);
        MainActivity activity = controller.get();
        // A restart right after login stays on home, since the login time is fresh.
        restart(controller);
        assertEquals(R.id.navigation_home, TestApp.destination(activity));

        // Twenty-one minutes ago is past the twenty-minute limit, so the restart asks for login
        // again without the bottom bar.
        loggedInAgo(21 * MINUTE);
        restart(controller);
        assertEquals(R.id.loginOptionFragment, TestApp.destination(activity));
        assertEquals(View.GONE, activity.navView.getVisibility());

        // With biometrics on, the same expired session goes to the biometric screen with the
        // INTERMEDIATE_LOGIN option instead.
        prefs.edit().putBoolean("is_biometric_enabled", true).commit();
        restart(controller);
        assertEquals(R.id.biometricLoginFragment, TestApp.destination(activity));
        assertEquals("INTERMEDIATE_LOGIN", TestApp.argument(activity, "biometricLoginOptions"));
    }

    @Test
    public void aFreshStartOfALoggedInUserAsksForLoginEvenWithinTwentyMinutes() {
        // The preferences claim a login one minute old, but a fresh launch, unlike a restart,
        // still asks for login.
        prefs.edit().putBoolean("is_user_logged_in", true).commit();
        loggedInAgo(MINUTE);
        MainActivity activity = TestApp.launch().get();
        assertEquals(R.id.loginOptionFragment, TestApp.destination(activity));
    }

    @Test
    public void after180DaysTheUserIsLoggedOutTheKeyStoreClearedAndTheDeviceUnregistered() {
        ActivityController<MainActivity> controller = TestApp.launch();
        TestApp.login(controller);
        // The request count before expiry, so only requests sent afterwards are checked.
        int before = TestServer.get().received().size();
        // 181 × 24 × 60 = 260,640 minutes, which is past the 180-day limit; multiplying by the
        // long MINUTE keeps the product from overflowing.
        loggedInAgo(181 * 24 * 60 * MINUTE);
        restart(controller);
        assertLoggedOut(controller.get(), before);
    }

    @Test
    public void aForcedLogoutOnHomeLogsOutAndUnregistersTheDevice() {
        ActivityController<MainActivity> controller = TestApp.launch();
        TestApp.login(controller);
        int before = TestServer.get().received().size();
        controller.get().application.setAppForcedLogout();
        assertLoggedOut(controller.get(), before);
    }

    private void assertLoggedOut(MainActivity activity, int before) {
        // The device is unregistered first; its answer then revokes the tokens.
        TestApp.texts(activity);
        TestApp.await(() -> {
            List<String> received = sinceBefore(before);
            // indexOf finds the first device DELETE; only a logout POST at or after it satisfies
            // the order, so a logout sent earlier would not count.
            int delete = received.indexOf("DELETE /insurer/dk/glb/notification/device");
            return delete >= 0 && received.subList(delete, received.size()).contains("POST /insurer/dk/security/common/v1/logout");
        });
        assertEquals(R.id.loginFragment, TestApp.destination(activity));
        assertNull(new KeystorePrefs(activity).getAccessToken());
        assertNull(new KeystorePrefs(activity).getCustomerPolicy());
        assertFalse(prefs.getBoolean("is_user_logged_in", true));
    }

    private static List<String> sinceBefore(int before) {
        List<String> received = TestServer.get().received();
        // Holds the requests from index before onward; before must not exceed the current size, or
        // subList throws.
        return received.subList(before, received.size());
    }

    private void loggedInAgo(long millis) {
        // commit writes synchronously, so the next onStart reads the backdated time.
        prefs.edit().putLong("user_logged_in_time", System.currentTimeMillis() - millis).commit();
    }

    private static void restart(ActivityController<MainActivity> controller) {
        // The full background-and-return cycle makes onStart run again; draining the main looper
        // afterwards lets any navigation it posts happen before the caller asserts.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
