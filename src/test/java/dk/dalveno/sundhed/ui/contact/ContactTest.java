/*
 * Tests the contact tab after login. Its entries come either from the server's kontakt content or
 * from the copy stored in KeystorePrefs, and tapping a number must dial it. Most tests clear the
 * contacts stored at login, so the tab has to fetch them. awaitEntries then checks that all nine
 * texts appear as one contiguous run in screen order. Any change to the served content is undone
 * by restore in a finally block.
 */
package dk.dalveno.sundhed.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import app.secure.prefs.KeystorePrefs;
import app.ui.binding.DialogBaseBinding;

import com.tealium.library.Tealium;

import dk.dalveno.sundhed.MainActivity;
import dk.dalveno.sundhed.OneAppRule;
import dk.dalveno.sundhed.TestApp;
import dk.dalveno.sundhed.TestServer;
import dk.dalveno.sundhed.sund.R;

import h.d.c.f.b_2;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The contact tab: the insurer's entries from the content host, dialling one, and its error dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {
    @Rule public final OneAppRule oneApp = new OneAppRule();

    /**
     * Title, description and number of each entry, in the order the screen must list them.
     */
    private static final List<String> ENTRIES = Arrays.asList("Kundeservice", "Spørgsmål om din forsikring. Hverdage 8-16.", "70102030",
            "Skadeanmeldelse", "Anmeld en skade eller følg din sag.", "70102070", "Lægehotline", "Råd fra en læge døgnet rundt.", "70102040");
    private MainActivity activity;

    @Test
    public void theTabListsTheServersEntriesStoresThemAndOutsideDenmarkATapDialsWithTheDanishCode() {
        loginWithoutContacts();
        openTab();
        awaitEntries();
        assertTrue(new KeystorePrefs(activity).getContacts().contains("Skadeanmeldelse"));
        tap("70102070");
        // Without a Danish locale the number is dialled with +45 in front, so 70102070 becomes
        // +4570102070.
        TestApp.assertDialled(activity, "+4570102070");
        // Reads the last dispatch recorded on the main instance. Its name and data must name the
        // contact screen and the tapped entry's title.
        b_2 tracked = Tealium.getInstance("main").dispatches.get(Tealium.getInstance("main").dispatches.size() - 1);
        assertEquals("contact screen", tracked.name);
        assertEquals("Skadeanmeldelse", tracked.data.get("link_anchor_or_label"));
    }

    @Test
    @Config(qualifiers = "da-rDK")
    public void theEntriesStoredAtLoginShowWithoutTheServerAndInDenmarkATapDialsTheBareNumber() throws Exception {
        ActivityController<MainActivity> controller = TestApp.launch();
        TestApp.login(controller);
        activity = controller.get();
        // Waits until login has stored the contacts before the server content is removed, so the
        // tab can only show the stored copy.
        TestApp.await(() -> new KeystorePrefs(activity).getContacts() != null);
        TestServer.get().setContent("kontakt", null);
        try {
            openTab();
            awaitEntries();
        } finally {
            restore();
        }
        tap("70102040");
        TestApp.assertDialled(activity, "70102040");
    }

    @Test
    public void offlineWithNothingStoredTheNoInternetDialogsRetryOpensTheTab() {
        loginWithoutContacts();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network info makes the device offline. The earlier value is kept, so it
        // can be put back before the retry.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openTab();
        DialogBaseBinding dialog = TestApp.awaitDialog(activity, "no_internet");
        assertEquals("CONTACTS", TestApp.argument(activity, "invalidCpr"));
        assertEquals(activity.getString(R.string.no_internet_error_text), dialog.messageText.getText().toString());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The retry button reopens the tab, which now fetches the entries because the device is
        // online again.
        dialog.messageButton.performClick();
        TestApp.await(() -> TestApp.destination(activity) == R.id.navigation_contact);
        awaitEntries();
    }

    @Test
    public void aServerErrorOpensTheErrorDialogWhoseButtonOpensTheTabAgain() throws Exception {
        loginWithoutContacts();
        TestServer.get().setContent("kontakt", null);
        DialogBaseBinding dialog;
        try {
            openTab();
            dialog = TestApp.awaitDialog(activity, "something_went_wrong");
            assertEquals("CONTACTS", TestApp.argument(activity, "invalidCpr"));
        } finally {
            restore();
        }
        // This runs after restore, so the reopened tab gets the entries from the server again.
        dialog.errorButton.performClick();
        TestApp.await(() -> TestApp.destination(activity) == R.id.navigation_contact);
        awaitEntries();
    }

    private void loginWithoutContacts() {
        ActivityController<MainActivity> controller = TestApp.launch();
        TestApp.login(controller);
        activity = controller.get();
        // Waits for the contacts stored at login and only then clears them, so the tab finds
        // nothing stored.
        TestApp.await(() -> new KeystorePrefs(activity).getContacts() != null);
        new KeystorePrefs(activity).setContacts(null);
    }

    private void openTab() {
        activity.findViewById(R.id.navigation_contact).performClick();
        // Idles so the tab's navigation and its first request have started before the caller
        // checks anything.
        TestApp.idle();
    }

    private void awaitEntries() {
        TestApp.await(() -> {
            // Each poll also advances the main looper by 50 ms, so delayed posts run while the
            // test waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            List<String> texts = TestApp.texts(activity);
            int first = texts.indexOf(ENTRIES.get(0));
            // For example, with the first title at index 3, the list must hold at least 12 texts
            // and items 3 to 11 must equal ENTRIES.
            return first >= 0 && first + ENTRIES.size() <= texts.size() && texts.subList(first, first + ENTRIES.size()).equals(ENTRIES);
        });
        assertEquals(R.id.navigation_contact, TestApp.destination(activity));
    }

    private static void restore() throws Exception {
        TestServer.get().setContent("kontakt", new String(Files.readAllBytes(
                Paths.get("stubs/stubs/insurer/content/kontakt.json")), StandardCharsets.UTF_8));
    }

    /** Taps the text once the screen has drawn, and lets the tap act. */
    private void tap(String text) {
        TestApp.idle();
        TestApp.click(activity.getWindow().getDecorView(), text);
        TestApp.idle();
    }
}
