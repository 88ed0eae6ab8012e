/*
 * Robolectric tests of the web screen for every page key except login itself. Each test signs in
 * first; the @Before method also overwrites two static AppConfig addresses so the privacy and
 * redirect pages have known values, and @After puts back the privacy address. open navigates to
 * the web screen with a key in Web_Url, and pageShown waits for that screen and reads the address
 * its WebView last loaded. The tests cover each key's address, back and close, closing over the
 * consent screen, and the no-internet retry.
 */
package dk.dalveno.sundhed.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import app.network.AppConfig;
import app.ui.binding.DialogBaseBinding;

import dk.dalveno.sundhed.MainActivity;
import dk.dalveno.sundhed.OneAppRule;
import dk.dalveno.sundhed.TestApp;
import dk.dalveno.sundhed.sund.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The web screen's pages beside login: the address of each key, back and close, and the no-internet retry. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    @Rule public final OneAppRule oneApp = new OneAppRule();

    /**
     * This holds the privacy address from before the test, so restore can put it back for later
     * tests.
     */
    private String privacyPolicy;
    private MainActivity activity;

    @Before
    public void signIn() {
        // The addresses a privacy link and a message link set before they open their pages.
        privacyPolicy = AppConfig.GDPR_POLICY_URL;
        AppConfig.GDPR_POLICY_URL = "https://privacy.example/personoplysninger";
        AppConfig.redirectUrl = "https://www.insurer.example/sundhedsportal/nyhed";
        ActivityController<MainActivity> controller = TestApp.launch();
        TestApp.login(controller);
        activity = controller.get();
    }

    @After
    public void restore() {
        AppConfig.GDPR_POLICY_URL = privacyPolicy;
    }

    private static Map<String, String> pages() {
        // LinkedHashMap keeps insertion order, so the loops visit the keys in a fixed order.
        Map<String, String> pages = new LinkedHashMap<>();
        pages.put("LOGIN_HELP", AppConfig.LOGIN_HELP_URL);
        pages.put("HOTLINE", AppConfig.HOTLINE_URL);
        // These two values must match the ones signIn writes into AppConfig, or the checks would
        // compare against other addresses.
        pages.put("PRIVACY_POLICY", "https://privacy.example/personoplysninger");
        pages.put("REDIRECT", "https://www.insurer.example/sundhedsportal/nyhed");
        pages.put("CONSENT", AppConfig.CONSENT_URL);
        pages.put("FNOL", AppConfig.FNOL_URL);
        pages.put("BOOK_CLAIM", AppConfig.BOOK_CLAIM_URL);
        pages.put("BANNER1", AppConfig.BANNER1_URL);
        pages.put("BANNER2", AppConfig.BANNER2_URL);
        pages.put("BANNER3", AppConfig.BANNER3_URL);
        return pages;
    }

    /** Opens the web screen on a key, as every screen that links to a page does. */
    private void open(String key) {
        Bundle arguments = new Bundle();
        arguments.putString("Web_Url", key);
        // Navigating by id with the key matches how the linking screens open a page, without
        // needing each of them on screen.
        activity.getNavController().navigate(R.id.webFragment, arguments);
    }

    private String pageShown() {
        TestApp.await(() -> TestApp.destination(activity) == R.id.webFragment);
        WebView webView = activity.findViewById(R.id.web_view);
        return shadowOf(webView).getLastLoadedUrl();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // No condition is awaited; this only gives the click TestApp.await's settling before the
        // next check.
        TestApp.await(() -> true);
    }

    @Test
    public void eachKeyOpensTheWebScreenOnItsOwnAddress() {
        for (Map.Entry<String, String> page : pages().entrySet()) {
            open(page.getKey());
            // The key is the failure message, so a mismatch names the page that loaded the wrong
            // address.
            assertEquals(page.getKey(), page.getValue(), pageShown());
            // Popping after each page brings the next open back to the same starting screen.
            activity.getNavController().popBackStack();
        }
    }

    @Test
    public void backGoesBackInThePageThenLeavesItAndCloseLeavesIt() {
        // The home row opens the FNOL page, which is checked on the next line.
        TestApp.click(activity.getWindow().getDecorView(), "Har du brug for behandling?");
        assertEquals(AppConfig.FNOL_URL, pageShown());
        // Pages other than login help hide the help back button.
        assertEquals(View.GONE, activity.findViewById(R.id.img_go_back_help).getVisibility());
        WebView webView = activity.findViewById(R.id.web_view);
        // The user follows a link on the page.
        shadowOf(webView).pushEntryToHistory(AppConfig.FNOL_URL);
        shadowOf(webView).pushEntryToHistory(AppConfig.FNOL_URL + "/trin2");
        click(R.id.img_go_back);
        // With two history entries, the first back goes back inside the page once and stays on the
        // web screen.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertEquals(R.id.webFragment, TestApp.destination(activity));
        click(R.id.img_go_back);
        // With no history left, the second back leaves the page and returns to home.
        assertEquals(R.id.navigation_home, TestApp.destination(activity));

        TestApp.click(activity.getWindow().getDecorView(), "Har du brug for behandling?");
        pageShown();
        click(R.id.img_close);
        // Close leaves the page at once, whatever its history.
        assertEquals(R.id.navigation_home, TestApp.destination(activity));

        // Login help has its own back button, which leaves the page.
        open("LOGIN_HELP");
        pageShown();
        // Login help shows only its own back button, so the normal one is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.img_go_back).getVisibility());
        click(R.id.img_go_back_help);
        assertEquals(R.id.navigation_home, TestApp.destination(activity));
    }

    @Test
    public void closeOnAPageOpenedFromTheConsentScreenLeavesThatScreenToo() {
        Bundle consent = new Bundle();
        consent.putString("consentOptions", "GRANT");
        consent.putString("consentType", "HOTLINE_CONSENT");
        consent.putString("source", "HOTLINE");
        // The content argument is given as null; the consent screen is only a step on the stack
        // here.
        consent.putParcelable("content", null);
        activity.getNavController().navigate(R.id.consentFragment, consent);
        TestApp.await(() -> TestApp.destination(activity) == R.id.consentFragment);
        open("HOTLINE");
        pageShown();
        click(R.id.img_close);
        // Close skips past the consent screen as well and lands on home, not on consent.
        assertEquals(R.id.navigation_home, TestApp.destination(activity));
    }

    @Test
    public void offlineOrOnAPageErrorTheNoInternetDialogsRetryReopensThePage() {
        for (Map.Entry<String, String> page : pages().entrySet()) {
            // The network is turned off before opening, so the page's first load sees no
            // connection and shows the dialog.
            TestApp.online(false);
            open(page.getKey());
            DialogBaseBinding dialog = TestApp.awaitDialog(activity, "no_internet");
            TestApp.online(true);
            // The network is back before the retry, so the retry loads the page's own address,
            // checked with the key as message.
            dialog.messageButton.performClick();
            assertEquals(page.getKey(), page.getValue(), pageShown());
            activity.getNavController().popBackStack();
        }
        open("FNOL");
        pageShown();
        // On this screen, a page error opens the no_internet dialog, not the something_went_wrong
        // dialog used on the sundhed tab.
        TestApp.failPage(activity.findViewById(R.id.web_view));
        TestApp.awaitDialog(activity, "no_internet").messageButton.performClick();
        assertEquals(AppConfig.FNOL_URL, pageShown());
    }
}
