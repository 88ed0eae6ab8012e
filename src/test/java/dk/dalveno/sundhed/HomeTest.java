/*
 * Robolectric tests that sign in through TestApp, then drive the home screen by popping back to
 * home, clicking a view from HomeFragment's data binding and waiting for the nav controller to
 * reach the expected destination. The helper tap runs that pop, wait, click, wait cycle, so each
 * step reads a binding from the home view now on show rather than from a destroyed one. Key-store
 * policy fields and the application's bookableClaim flag are changed between taps to steer where
 * the same card leads and which banner shows. OneAppRule runs before each test so the shared
 * application singletons use this test's context.
 */
package dk.dalveno.sundhed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.secure.prefs.KeystorePrefs;
import app.ui.binding.HomeBinding;

import dk.dalveno.sundhed.sund.R;
import dk.dalveno.sundhed.ui.home.HomeFragment;

import java.util.function.Function;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The home screen's cards, back on home, and a notification opened over it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule public final OneAppRule oneApp = new OneAppRule();

    @Test
    public void eachCardLeadsToItsDestination() {
        ActivityController<MainActivity> controller = TestApp.launch();
        TestApp.login(controller);
        MainActivity activity = controller.get();
        // Karen has a bookable claim, so the book-claim card shows instead of the banners.
        assertEquals(View.VISIBLE, home(activity).layoutBookAppointment.getVisibility());
        assertEquals(View.GONE, home(activity).layoutBanner.getVisibility());
        tap(activity, b -> b.textOne, R.id.webFragment);
        // The book-claim card passes the page key BOOK_CLAIM in the Web_Url argument rather than
        // an address.
        assertEquals("BOOK_CLAIM", TestApp.argument(activity, "Web_Url"));
        tap(activity, b -> b.imgFourth, R.id.profileFragment);
        // The profile learns it was opened from home through its source argument.
        assertEquals("home", TestApp.argument(activity, "source"));
        tap(activity, b -> b.layoutTwo, R.id.medicalHotlineFragment);
        tap(activity, b -> b.layoutThree, R.id.parorendeHotlineFragment);
        tap(activity, b -> b.layoutOne, R.id.webFragment);
        assertEquals("FNOL", TestApp.argument(activity, "Web_Url"));

        // Insurance by policy: health and personal, health only, personal only.
        tap(activity, b -> b.layoutFour, R.id.navigation_selection);
        KeystorePrefs keystore = new KeystorePrefs(activity);
        String personal = keystore.getCustomerPersonalPolicy();
        // An empty string, not null, is what makes the card skip the personal policy; the old
        // value is kept first so it can be put back for the next case.
        keystore.setCustomerPersonalPolicy("");
        tap(activity, b -> b.layoutFour, R.id.healthInsuranceFragment);
        // The personal policy is restored before the customer policy is blanked, so only the
        // personal one remains for the last case.
        keystore.setCustomerPersonalPolicy(personal);
        keystore.setCustomerPolicy("");
        tap(activity, b -> b.layoutFour, R.id.norneRoFragment);

        // Without bookable claims the banners show; the one shown opens its web page.
        activity.application.bookableClaim = false;
        // Home is popped back to and awaited so the banner check reads a home view built after the
        // flag changed.
        activity.getNavController().popBackStack(R.id.navigation_home, false);
        TestApp.await(() -> TestApp.destination(activity) == R.id.navigation_home && home(activity) != null);
        assertEquals(View.VISIBLE, home(activity).layoutBanner.getVisibility());
        // The banner text is captured before the tap, since the tap leaves home and its binding.
        String banner = home(activity).textMeditationMsg.getText().toString();
        tap(activity, b -> b.imgThird, R.id.webFragment);
        String url = TestApp.argument(activity, "Web_Url");
        // The seventh character of the Web_Url argument is a digit from 1 to 3 that picks the
        // expected banner string: a '2' gives index 1, so the shown text must equal home_banner_2.
        // Any other character throws an ArrayIndexOutOfBoundsException.
        assertEquals(activity.getString(new int[]{R.string.home_banner_1, R.string.home_banner_2, R.string.home_banner_3}[url.charAt(6) - '1']), banner);
    }

    @Test
    public void backOnHomeIsIgnoredAndANotificationOpensItsDetailsWithoutTheBar() {
        ActivityController<MainActivity> controller = TestApp.launch();
        TestApp.login(controller);
        MainActivity activity = controller.get();
        // Back on the start destination must neither navigate away nor finish the activity.
        activity.onBackPressed();
        assertEquals(R.id.navigation_home, TestApp.destination(activity));
        assertFalse(activity.isFinishing());

        // The intent carries the foreground key and is delivered to the running activity; message
        // details must open with the bottom bar hidden.
        controller.newIntent(new Intent().putExtra("notificationTitle", "Svar på din sag")
                .putExtra("notificationSubTitle", "Sag 42").putExtra("message", "<p>Godkendt</p>")
                .putExtra("isNotificationForegroundEvent", true));
        TestApp.await(() -> TestApp.destination(activity) == R.id.messageDetailsFragment);
        assertEquals(View.GONE, activity.navView.getVisibility());
    }

    /**
     * Returns null until the nav host's primary fragment is a HomeFragment with a created view, so
     * await conditions can poll it without throwing.
     */
    private static HomeBinding home(MainActivity activity) {
        Fragment shown = TestApp.screen(activity);
        return shown instanceof HomeFragment && shown.getView() != null ? DataBindingUtil.getBinding(shown.getView()) : null;
    }

    /** Goes back to home (a fresh home view each time), taps the card and waits for its destination. */
    private static void tap(MainActivity activity, Function<HomeBinding, View> card, int destination) {
        // With inclusive set to false, home stays as the top entry of the back stack.
        activity.getNavController().popBackStack(R.id.navigation_home, false);
        TestApp.await(() -> TestApp.destination(activity) == R.id.navigation_home && home(activity) != null);
        // The card is looked up on the current binding only after the wait, because a binding
        // fetched earlier may belong to a view that has since been destroyed.
        card.apply(home(activity)).performClick();
        TestApp.await(() -> TestApp.destination(activity) == destination);
    }
}
