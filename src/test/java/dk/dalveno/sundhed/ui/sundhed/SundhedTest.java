/*
 * Robolectric tests of the sundhed tab, which shows the health portal in a WebView. openTab signs
 * in, sets the network state through TestApp.online, and taps the tab. portalShown waits for the
 * tab and reads the last address loaded, from Robolectric's WebView shadow. The tests cover the
 * back button inside the portal's history, and the retry buttons of the no-internet dialog and the
 * page-error dialog.
 */
package dk.dalveno.sundhed.ui.sundhed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import app.network.AppConfig;
import app.ui.binding.DialogBaseBinding;

import dk.dalveno.sundhed.MainActivity;
import dk.dalveno.sundhed.OneAppRule;
import dk.dalveno.sundhed.TestApp;
import dk.dalveno.sundhed.sund.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The sundhed tab: the health portal in a web view, its back button, and the retries of its two dialogs. */
@RunWith(RobolectricTestRunner.class)
public class SundhedTest {
    @Rule public final OneAppRule oneApp = new OneAppRule();

    /** Signs in, then taps the sundhed tab. */
    private static MainActivity openTab(boolean online) {
        ActivityController<MainActivity> controller = TestApp.launch();
        TestApp.login(controller);
        MainActivity activity = controller.get();
        // The network state is set after login, so only the portal's load sees it.
        TestApp.online(online);
        activity.findViewById(R.id.navigation_sundhed).performClick();
        return activity;
    }

    private static String portalShown(MainActivity activity) {
        TestApp.await(() -> TestApp.destination(activity) == R.id.navigation_sundhed);
        // getLastLoadedUrl is the last address passed to loadUrl, so it shows what the tab asked
        // for even though nothing is fetched.
        return shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void theTabShowsThePortalAndBackGoesBackInsideIt() {
        MainActivity activity = openTab(true);
        assertEquals(AppConfig.HEALTH_PORTAL_URL, portalShown(activity));
        WebView webView = activity.findViewById(R.id.web_view);
        // The user follows a link in the portal.
        shadowOf(webView).pushEntryToHistory(AppConfig.HEALTH_PORTAL_URL);
        shadowOf(webView).pushEntryToHistory(AppConfig.HEALTH_PORTAL_URL + "/artikel");
        // The history holds two entries, so the first tap can go back once; after that there is
        // nothing left to go back to, and the second tap neither calls goBack nor leaves the tab.
        activity.findViewById(R.id.img_go_back).performClick();
        activity.findViewById(R.id.img_go_back).performClick();
        assertEquals("back goes back once, then stays on the first page", 1, shadowOf(webView).getGoBackInvocations());
        assertEquals(R.id.navigation_sundhed, TestApp.destination(activity));
    }

    @Test
    public void offlineTheNoInternetDialogOpensAndItsRetryLoadsThePortal() {
        MainActivity activity = openTab(false);
        DialogBaseBinding dialog = TestApp.awaitDialog(activity, "no_internet");
        assertEquals(activity.getString(R.string.no_internet_error_text), dialog.messageText.getText().toString());
        // The network must be back before the retry, or the retry would open the same dialog
        // again.
        TestApp.online(true);
        dialog.messageButton.performClick();
        assertEquals(AppConfig.HEALTH_PORTAL_URL, portalShown(activity));
    }

    @Test
    public void aPageErrorOpensTheErrorDialogAndItsRetryLoadsThePortalAgain() {
        MainActivity activity = openTab(true);
        portalShown(activity);
        WebView webView = activity.findViewById(R.id.web_view);
        // TestApp.failPage reports a load error on the view, which here opens the
        // something_went_wrong dialog.
        TestApp.failPage(webView);
        DialogBaseBinding dialog = TestApp.awaitDialog(activity, "something_went_wrong");
        assertEquals(activity.getString(R.string.something_wrong_error_title), dialog.errorTitle.getText().toString());
        dialog.errorButton.performClick();
        assertEquals(AppConfig.HEALTH_PORTAL_URL, portalShown(activity));
        // The retry replaces the WebView, so a reference taken before the retry points at the old
        // page.
        assertNotSame("a fresh page", webView, activity.findViewById(R.id.web_view));
    }
}
