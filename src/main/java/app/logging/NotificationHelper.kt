/*
 * Wraps a Context to give lazy access to the notification service, plus the application singleton,
 * caller-set launch and pending intents, and two process-wide flags in the companion object.
 */
package app.logging

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import dk.dalveno.sundhed.SundhedApplication

class NotificationHelper(var context: Context) : ContextWrapper(context) {
    lateinit var launchIntent : Intent
    lateinit var pendingIntent: PendingIntent
    /**
     * The service is looked up on first access through getNotificationManager, then reused.
     */
    private val notificationManager : Lazy<NotificationManager> = lazy { getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
    @JvmField val application: SundhedApplication = SundhedApplication.Companion.getInstance()
    companion object{
        @JvmField var isMessageDetailsShown = false
        @JvmField var isNotificationForegroundEvent = false
    }

    fun getNotificationManager() : NotificationManager{
        return notificationManager.value
    }
}
