/*
 * Handles Firebase Cloud Messaging callbacks for the app. onMessageReceived takes the data entry
 * "message" and, when a notification payload is present, its title and body, then posts a
 * high-priority local notification that opens MainActivity with those three values as extras when
 * tapped. Messages without a notification payload show nothing. onNewToken marks the device token
 * as refreshed in the db_tryg_sundhed preferences and stores the token encrypted through
 * KeystorePrefs. Both paths use the SundhedApplication fetched when the service is constructed,
 * which requires SundhedApplication.onCreate to have set its instance first.
 */
package dk.dalveno.sundhed;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.logging.NotificationHelper;
import app.secure.prefs.KeystorePrefs;
import app.text.TextHelper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dk.dalveno.sundhed.sund.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

/*-------------------------------------------------------------------------------------------------
              Sundhed Firebase Messaging service class
 --------------------------------------------------------------------------------------------------*/

public final class SundhedFCMService extends FirebaseMessagingService {

    // ------------------------------------------------------ Prototype Declaration ------------------------------------------------------
    // Gets the attached context
    public final SundhedApplication application = SundhedApplication.companion
            .getSundhedContext();
    /**
     * These three defaults are replaced only by non-null values from a message. Because they are
     * instance fields, they keep the last value seen, so a message without a title shows the
     * previous title, or "Dummy Title" if none came before.
     */
    public String title = "Dummy Title";
    public String subTitle = "Dummy SubTitle";
    public String content = "Dummy Content";
    /* --------------------------------------------------------------------------------------------------------------------------------- */

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Timber.d(Intrinsics.stringPlus("Message Notification Data: data ", remoteMessage.getData()));
        Map<String, String> parsedData = remoteMessage.getData();
        // The data "message" entry is read before the notification check, so even a data-only
        // message updates content, which a later notification from this instance will then show.
        if (parsedData != null) {
            String messageBody = parsedData.get("message");
            if (messageBody != null) {
                this.content = messageBody;
            }
        }

        // Check if message contains a notification payload.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Only a message with a notification payload reaches the code that builds and posts a
        // notification.
        if (notification != null) {
            Timber.d(Intrinsics.stringPlus("From Notification : ", notification));
            String notificationTitle = notification.getTitle();
            Timber.d(Intrinsics.stringPlus("Message Notification Title: ", notificationTitle));
            if (notificationTitle != null) {
                this.title = notificationTitle;
            }
            String notificationBody = notification.getBody();
            Timber.d(Intrinsics.stringPlus("Message Notification Body: ", notificationBody));
            if (notificationBody != null) {
                // The body becomes subTitle, which is passed only as an intent extra; the visible
                // text below uses the title and the data message instead.
                this.subTitle = notificationBody;
            }
            Timber.d(Intrinsics.stringPlus(" sundhedTitle ", this.title));
            Timber.d(Intrinsics.stringPlus(" sundhedSubTitle ", this.subTitle));
            Timber.d(Intrinsics.stringPlus(" sundhedContent ", this.content));
            NotificationHelper notificationHelper = new NotificationHelper(application);
            String currentTitle = title;
            String currentSubTitle = subTitle;
            String description = content;
            //=====================================Start : Show Local Notifications===========//
            Timber.d("Setting isNotificationForegroundEvent ");
            // The static flag is set to true and the same value is copied into the intent extra
            // below; nothing in this method resets it.
            NotificationHelper.isNotificationForegroundEvent = true;
            notificationHelper.launchIntent = new Intent(notificationHelper.getBaseContext(), MainActivity.class);
            notificationHelper.launchIntent.putExtra("notificationTitle", currentTitle);
            notificationHelper.launchIntent.putExtra("notificationSubTitle", currentSubTitle);
            notificationHelper.launchIntent.putExtra("message", description);
            notificationHelper.launchIntent.putExtra("isNotificationForegroundEvent", NotificationHelper.isNotificationForegroundEvent);
            Context context = notificationHelper.getBaseContext();
            // The fixed request code 1010 together with FLAG_UPDATE_CURRENT makes every message
            // reuse one PendingIntent and overwrite its extras with the newest values. A
            // mutability flag such as FLAG_IMMUTABLE is required when targeting Android 12 or
            // later.
            PendingIntent contentPendingIntent = PendingIntent.getActivity(context, 1010, notificationHelper.launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationHelper.pendingIntent = contentPendingIntent;
            // Notification channels exist only from API 26. Re-creating the existing "sundhed"
            // channel on each message leaves its importance, lights and vibration as first
            // created; only the name and description can change.
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                android.app.NotificationChannel notificationChannel = new NotificationChannel
                        ("sundhed", "sundhed_channel", android.app.NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("sundhed_channel");
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                notificationChannel.setShowBadge(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200});
                android.app.NotificationManager notificationManager = notificationHelper.getNotificationManager();
                notificationManager.createNotificationChannel(notificationChannel);
                // The builder's channel id matches the "sundhed" channel created just above;
                // setChannelId below repeats the same id.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(notificationHelper.getBaseContext(), "sundhed");
                android.app.Notification localNotification = builder
                        .setSmallIcon(R.drawable.ic_notification)
                        .setColor(ContextCompat.getColor(notificationHelper.application, R.color.colorAccent))
                        .setContentTitle(TextHelper.INSTANCE.stripHtml(currentTitle))
                        .setContentText(TextHelper.INSTANCE.stripHtml(description))
                        .setChannelId("sundhed")
                        .setContentIntent(notificationHelper.pendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setAutoCancel(true)
                        .build();
                android.app.NotificationManager manager = notificationHelper.getNotificationManager();
                // Posting with the fixed id 1010 replaces any notification from this service that
                // is still shown, instead of adding another.
                manager.notify(1010, localNotification);
            } else {
                // Below API 26 there are no channels, so the high priority and DEFAULT_ALL (sound,
                // vibration and lights) set here decide how the notification alerts the user.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(notificationHelper.application, "sundhed");
                android.app.Notification localNotification = builder
                        .setSmallIcon(R.drawable.ic_notification)
                        .setColor(ContextCompat.getColor(notificationHelper.application, R.color.colorAccent))
                        .setContentTitle(TextHelper.INSTANCE.stripHtml(currentTitle))
                        .setContentText(TextHelper.INSTANCE.stripHtml(description))
                        .setContentIntent(notificationHelper.pendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setAutoCancel(true)
                        .setDefaults(android.app.Notification.DEFAULT_ALL)
                        .build();
                android.app.NotificationManager manager = notificationHelper.getNotificationManager();
                manager.notify(1010, localNotification);
            }
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        // Only fixed text is logged; the token value itself never reaches the log.
        Timber.d("FCM Device Token:- <hidden>");

        SharedPreferences.Editor editor = application.getSharedPreferences("db_tryg_sundhed", Context.MODE_PRIVATE).edit();
        // SundhedApplication.logout also sets this flag to true.
        editor.putBoolean("is_device_token_refreshed", true);
        editor.apply();
        KeystorePrefs keystorePrefs = new KeystorePrefs(application);
        // encrypt returns the IV at index 0 and the encrypted token at index 1.
        List<String> encryptedValues = keystorePrefs.encrypt(token, "device_token");
        // The IV and the encrypted token are written in two separate edits, each applied
        // asynchronously, under device_token_iv and device_token; the two values belong together
        // and come from the same encrypt call.
        SharedPreferences.Editor tokenEditor = keystorePrefs.prefs.edit();
        tokenEditor.putString("device_token_iv", encryptedValues.get(0));
        tokenEditor.apply();
        tokenEditor = keystorePrefs.prefs.edit();
        tokenEditor.putString("device_token", encryptedValues.get(1));
        tokenEditor.apply();
    }

}
