/*
 * Robolectric tests of push handling. A payload is fed straight to
 * SundhedFCMService.onMessageReceived, and the posted notification is read from the shadow
 * NotificationManager. Its saved content intent is then delivered back to MainActivity, which
 * checks that message details open and that the stored message is marked read. A second test feeds
 * a token to onNewToken and follows it through the preferences and through the test server's
 * device registrations across login and logout. Stored messages are read back by decoding the key
 * store's JSON with Gson.
 */
package dk.dalveno.sundhed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import app.secure.prefs.KeystorePrefs;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import dk.dalveno.sundhed.model.MessageContent;
import dk.dalveno.sundhed.model.MessagesInfo;
import dk.dalveno.sundhed.sund.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPendingIntent;

/** Push: a message from Firebase becomes a notification that opens its message; the device token. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static final String TITLE = "Din sag er godkendt";
    private static final String HTML = "<p>Vi har godkendt 12 behandlinger hos fysioterapeut.</p>";
    /**
     * TEXT is HTML with the paragraph tags removed; both the notification body and the details
     * screen must show this plain form.
     */
    private static final String TEXT = "Vi har godkendt 12 behandlinger hos fysioterapeut.";

    @Rule public final OneAppRule oneApp = new OneAppRule();

    @Test
    public void aTappedNotificationOpensItsMessageMarkedReadAtOnceOrOnReturnWhileTheSessionIsLive() {
        ActivityController<MainActivity> controller = TestApp.launch();
        TestApp.login(controller);
        MainActivity activity = controller.get();
        // The profile stores the server's messages, both unread.
        TestApp.click(activity.getWindow().getDecorView(), "Min profil");
        // Waits until the profile's post counter reads 2, so the server's messages are stored
        // before the push arrives.
        TestApp.await(() -> "2".equals(((TextView) activity.findViewById(R.id.txt_post_count)).getText().toString()));

        // Keys prefixed gcm.n. are the notification fields RemoteMessage reads, while message
        // travels as a plain data entry carrying the HTML body.
        Bundle payload = new Bundle();
        payload.putString("gcm.n.e", "1");
        payload.putString("gcm.n.title", TITLE);
        payload.putString("gcm.n.body", "Fysioterapi");
        payload.putString("message", HTML);
        Robolectric.setupService(SundhedFCMService.class).onMessageReceived(new RemoteMessage(payload));
        // Reads the notification posted under id 1010; getNotification returns null for any other
        // id, and the next line would then throw.
        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(1010);
        assertEquals("sundhed", notification.getChannelId());
        assertEquals(TITLE, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(TEXT, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        ShadowPendingIntent tap = shadowOf(notification.contentIntent);
        assertTrue(tap.isImmutable());

        // The saved intent is what a tap would send, so delivering it to the live activity replays
        // the tap.
        controller.newIntent(tap.getSavedIntent());
        TestApp.await(() -> TestApp.destination(activity) == R.id.messageDetailsFragment);
        assertEquals(TEXT, ((TextView) activity.findViewById(R.id.txt_message_details_text)).getText().toString());
        KeystorePrefs keystore = new KeystorePrefs(activity);
        // Index 0 must turn read while index 1 stays unread, so only the opened message is marked.
        TestApp.await(() -> stored(keystore).get(0).getReadStatus());
        assertFalse(stored(keystore).get(1).getReadStatus());

        // A tap on a notification shown by Firebase while the app is away carries no foreground key.
        activity.getNavController().popBackStack();
        TestApp.await(() -> TestApp.destination(activity) == R.id.profileFragment);
        // The activity is stopped before the intent arrives and restarted after it, so the intent
        // is handled on return to the foreground rather than while the activity is shown.
        controller.pause().stop();
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra("notificationTitle", "Velkommen til appen")
                .putExtra("notificationSubTitle", "Din sundhedsforsikring samlet ét sted").putExtra("message", "<p>Hej</p>"));
        controller.restart().resume();
        TestApp.await(() -> TestApp.destination(activity) == R.id.messageDetailsFragment);
        assertEquals("Velkommen til appen", ((TextView) activity.findViewById(R.id.txt_message_details_title)).getText().toString());
    }

    @Test
    public void aNewTokenIsStoredEncryptedRegisteredAtLoginAndUnregisteredAtLogout() {
        ActivityController<MainActivity> controller = TestApp.launch();
        MainActivity activity = controller.get();
        // The app's preferences file; mode 0 is MODE_PRIVATE.
        SharedPreferences prefs = activity.getSharedPreferences("db_tryg_sundhed", 0);
        Robolectric.setupService(SundhedFCMService.class).onNewToken("device-token-1");
        assertTrue(prefs.getBoolean("is_device_token_refreshed", false));
        // The flag marks a pending refresh, and the stored value differs from the raw token, so
        // the token is not kept as given.
        assertNotEquals("device-token-1", prefs.getString("device_token", null));

        TestApp.login(controller);
        // Login must register the raw token at the server and clear the pending flag.
        TestApp.await(() -> registered("device-token-1") && !prefs.getBoolean("is_device_token_refreshed", true));
        activity.findViewById(R.id.navigation_more).performClick();
        TestApp.await(() -> TestApp.destination(activity) == R.id.navigation_more);
        TestApp.click(activity.getWindow().getDecorView(), "Log ud");
        TestApp.await(() -> !registered("device-token-1"));
    }

    private static boolean registered(String token) {
        try {
            // Searches the device records TestServer.devices returns for "test" for one whose
            // deviceToken matches. An IOException becomes an unchecked exception so the method can
            // be used inside await conditions.
            return TestServer.get().devices("test").stream().anyMatch(query -> token.equals(query.get("deviceToken")));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static java.util.List<MessageContent> stored(KeystorePrefs keystore) {
        // With no messages stored, fromJson returns null and the getMsgContent call throws a
        // NullPointerException.
        return new Gson().fromJson(keystore.getMessages(), MessagesInfo.class).getMsgContent();
    }
}
