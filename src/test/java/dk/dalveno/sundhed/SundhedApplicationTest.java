/*
 * Robolectric tests of SundhedApplication's startup work. They use the application Robolectric
 * created and call onCreate again by hand to simulate later starts. They check the Tealium
 * instance named main and its first remote command, the stored version name, that a changed
 * version name empties the key store, and that tracked screens get the policy number added.
 */
package dk.dalveno.sundhed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import app.logging.LoggerRemoteCommand;
import app.logging.TealiumTracker;
import app.secure.prefs.KeystorePrefs;

import com.tealium.library.Tealium;

import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the app does when the process starts: Tealium, the installed version, the key store. */
@RunWith(RobolectricTestRunner.class)
public class SundhedApplicationTest {
    @Rule public final OneAppRule oneApp = new OneAppRule();
    private final SundhedApplication app = (SundhedApplication) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("db_tryg_sundhed", 0);

    @Test
    public void startCreatesMainTealiumInstanceAndStoresTheVersionOfAFreshInstall() {
        Tealium main = Tealium.getInstance("main");
        assertNotNull(main);
        // The logger command must be the first remote command registered.
        assertTrue(main.remoteCommands.get(0) instanceof LoggerRemoteCommand);
        // On a fresh install the stored version name is the running one, 1.0 in this build.
        assertEquals("1.0", prefs.getString("app_version_name", null));
    }

    @Test
    public void aNewVersionNameEmptiesTheKeyStoreAndTheSameVersionKeepsIt() {
        KeystorePrefs keystore = new KeystorePrefs(app);
        keystore.setCustomerPolicy("6520012345");
        // A second onCreate with an unchanged stored version must keep the key store.
        app.onCreate();
        assertEquals("6520012345", new KeystorePrefs(app).getCustomerPolicy());

        // An older stored version name makes the next onCreate clear the key store and store the
        // current name.
        prefs.edit().putString("app_version_name", "0.9").commit();
        app.onCreate();
        assertNull(new KeystorePrefs(app).getCustomerPolicy());
        assertEquals("1.0", prefs.getString("app_version_name", null));
    }

    @Test
    public void trackedScreensCarryThePolicyNumber() {
        new KeystorePrefs(app).setCustomerPolicy("6520012345");
        HashMap<String, String> data = new HashMap<>();
        data.put("screen", "home");
        // The screen data holds no policy number, so the tracker must add it from the key store.
        TealiumTracker.trackScreen("home screen", data);
        Tealium main = Tealium.getInstance("main");
        // The last dispatch recorded by main is the one just tracked; its name, type and data are
        // checked.
        h.d.c.f.b_2 last = main.dispatches.get(main.dispatches.size() - 1);
        assertEquals("home screen", last.name);
        assertEquals("view", last.type);
        assertEquals("6520012345", last.data.get("policy_number"));
    }
}
