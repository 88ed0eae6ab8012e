/*
 * Tests the messages list, shown as a MessagesFragment dialog over the profile, and a message's
 * details screen. Before each test the user signs in and opens the profile; the test waits until
 * the unread count shows 2, which means the messages are fetched and stored. The list's
 * RecyclerView is measured and laid out by hand in awaitRows, so its rows exist as child views.
 * Read state is kept in KeystorePrefs as Gson JSON of MessagesInfo, which stored() decodes.
 */
package dk.dalveno.sundhed.ui.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.secure.prefs.KeystorePrefs;

import com.google.gson.Gson;

import dk.dalveno.sundhed.MainActivity;
import dk.dalveno.sundhed.OneAppRule;
import dk.dalveno.sundhed.TestApp;
import dk.dalveno.sundhed.model.MessageContent;
import dk.dalveno.sundhed.model.MessagesInfo;
import dk.dalveno.sundhed.sund.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The messages list over the profile and a message's details. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Title of the server's second message.
     */
    private static final String WELCOME = "Velkommen til appen";

    @Rule public final OneAppRule oneApp = new OneAppRule();

    private MainActivity activity;
    private KeystorePrefs keystore;

    /** Signs in and opens the profile from home, which stores the server's two unread messages. */
    @Before
    public void signInAndOpenTheProfile() {
        ActivityController<MainActivity> controller = TestApp.launch();
        TestApp.login(controller);
        activity = controller.get();
        keystore = new KeystorePrefs(activity);
        TestApp.click(activity.getWindow().getDecorView(), "Min profil");
        TestApp.await(() -> "2".equals(((TextView) activity.findViewById(R.id.txt_post_count)).getText().toString()));
    }

    @Test
    public void theListShowsTheServersMessagesAndOpeningOneShowsItsTextAndClearsItsDot() {
        // Clearing the stored messages makes the list fetch them again.
        keystore.setMessages(null);
        List<View> rows = openMessages();
        // The server's first message is dated two days back, and the list shows dates day first,
        // as dd/MM/yyyy.
        String day = LocalDate.now().minusDays(2).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        // Each row's texts come in the order title, date, then the message's category.
        assertEquals(Arrays.asList("Din sag er godkendt", day, "Fysioterapi"), TestApp.textsOf(rows.get(0)));
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE), dots(rows));

        rows.get(1).performClick();
        TestApp.await(() -> TestApp.destination(activity) == R.id.messageDetailsFragment);
        assertEquals(WELCOME, text(R.id.txt_message_details_title));
        assertEquals("Her finder du dine dækninger og kan ringe til lægehotlinen. Læs mere på sundhedsportalen.", text(R.id.txt_message_details_text));
        // Opening the second message marks it read in the stored JSON.
        assertTrue(stored().get(1).getReadStatus());

        TestApp.click(activity.getWindow().getDecorView(), "Tilbage");
        // Back on the list, only the opened row has lost its unread dot.
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE), dots(awaitRows()));
        // Closing the dialog returns to the profile, where the count drops from 2 to 1.
        TestApp.click(TestApp.dialog(activity).requireView(), "Luk");
        TestApp.await(() -> TestApp.destination(activity) == R.id.profileFragment
                && "1".equals(text(R.id.txt_post_count)));
    }

    @Test
    public void theListFromTheKeyStoreCutsTitlesOver24CharactersAndShowsTheDayFirst() {
        // The titles show the cut. The first is 36 characters long, so it shows its first 24
        // characters followed by "..."; the second has exactly 24 and stays whole. The dates are
        // given as yyyy/MM/dd HH:mm, and the last argument sets the read state: false shows the
        // dot, true hides it.
        keystore.setMessages(new Gson().toJson(new MessagesInfo(Arrays.asList(
                new MessageContent(7, "Svar på din ansøgning om fysioterapi", "Fysioterapi", "<p>Ja</p>", "FF-7", "2024/03/05 10:00", false),
                new MessageContent(8, "Præcis fireogtyve tegn!!", "Info", "<p>Nej</p>", "FF-8", "2023/12/24 08:15", true)))));
        List<View> rows = openMessages();
        assertEquals(Arrays.asList("Svar på din ansøgning om...", "05/03/2024", "Fysioterapi"), TestApp.textsOf(rows.get(0)));
        assertEquals(Arrays.asList("Præcis fireogtyve tegn!!", "24/12/2023", "Info"), TestApp.textsOf(rows.get(1)));
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE), dots(rows));
    }

    @Test
    public void aLinkInTheTextOpensTheRedirectPage() {
        openMessages().get(1).performClick();
        TestApp.await(() -> TestApp.destination(activity) == R.id.messageDetailsFragment);
        TextView details = activity.findViewById(R.id.txt_message_details_text);
        Spanned text = (Spanned) details.getText();
        // Calling onClick on the first link in the text acts as a tap on it.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(details);
        TestApp.await(() -> TestApp.destination(activity) == R.id.webFragment);
        assertEquals("REDIRECT", TestApp.argument(activity, "Web_Url"));
        WebView web = activity.findViewById(R.id.web_view);
        assertEquals("https://www.insurer.example/sundhedsportal", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void withNothingStoredOfflineOpensTheNoInternetDialogAndAServerErrorTheErrorDialog() {
        keystore.setMessages(null);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the default network inactive, the list does not fetch and the no-internet dialog
        // opens, carrying MESSAGES as its retry key.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        TestApp.click(activity.getWindow().getDecorView(), "Beskeder");
        TestApp.awaitDialog(activity, "no_internet");
        assertEquals("MESSAGES", TestApp.argument(activity, "invalidCpr"));

        shadowOf(connectivity).setDefaultNetworkActive(true);
        // Popping back to the profile, and keeping it, lets the same tap open the list again.
        activity.getNavController().popBackStack(R.id.profileFragment, false);
        // An access token that the server does not accept makes the fetch fail, which leads to the
        // error dialog.
        keystore.setAccessToken("expired");
        TestApp.click(activity.getWindow().getDecorView(), "Beskeder");
        TestApp.awaitDialog(activity, "something_went_wrong");
    }

    private List<View> openMessages() {
        TestApp.click(activity.getWindow().getDecorView(), "Beskeder");
        assertEquals(R.id.messagesFragment, TestApp.destination(activity));
        return awaitRows();
    }

    /** The rows of the list once it shows them. */
    private List<View> awaitRows() {
        // Both conditions are needed: the destination changes before the dialog is attached, and
        // the adapter only fills once the data has loaded.
        TestApp.await(() -> TestApp.destination(activity) == R.id.messagesFragment && TestApp.dialog(activity) instanceof MessagesFragment
                && list().getAdapter() != null && list().getAdapter().getItemCount() > 0);
        RecyclerView list = list();
        // Laying out the list at 1080×1920 makes the RecyclerView bind its visible rows as child
        // views, so getChildAt can return them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private RecyclerView list() {
        return TestApp.dialog(activity).requireView().findViewById(R.id.recycler_vw_messages);
    }

    /**
     * Gives the visibility of each row's unread dot, in row order.
     */
    private static List<Integer> dots(List<View> rows) {
        List<Integer> out = new ArrayList<>();
        for (View row : rows) {
            out.add(row.findViewById(R.id.img_message_indicator).getVisibility());
        }
        return out;
    }

    private List<MessageContent> stored() {
        // Decodes the current stored JSON on each call, so the test sees the read state the app
        // wrote last.
        return new Gson().fromJson(keystore.getMessages(), MessagesInfo.class).getMsgContent();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
