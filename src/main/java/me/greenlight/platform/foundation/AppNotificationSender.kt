package me.greenlight.platform.foundation

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import androidx.annotation.DrawableRes

interface AppNotificationSender {

    /**
     * An icon of 0 means no drawable resource; title and pendingIntent are required.
     */
    data class AppNotificationAction(
        @param:DrawableRes
        val icon: Int = 0,
        val pendingIntent: PendingIntent,
        val title: String,
    )

    fun buildNotification(
        intent: Intent,
        title: String,
        message: String,
        actions: List<AppNotificationAction>,
        channelId: String
    ): Notification

    /**
     * A null tag identifies the notification by id alone; pass the same id and tag to cancel.
     */
    fun notify(id: Int, notification: Notification, tag: String? = null)

    /**
     * Returns if the notification with [notificationId] is currently being displayed within the Android notifications
     * menu.
     */
    fun isNotificationBeingDisplayed(notificationId: Int): Boolean

    /**
     * Returns if a notification with [notificationId] should be shown again.
     */
    fun shouldNotificationBeShownAgain(notificationId: Int): Boolean


    fun cancel(id: Int, tag: String? = null)
}
