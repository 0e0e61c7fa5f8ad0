package ru.valnovia.apps.viju

import android.app.NotificationManager
import android.content.Context

/**
 * Holds the system notification manager of the given context.
 */
class NotificationManagerWrapper(context: Context) {
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
