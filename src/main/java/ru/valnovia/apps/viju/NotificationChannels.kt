/*
 * Holds the NotificationChannel value type: an id, a title and one of three priority levels.
 */
package ru.valnovia.apps.viju

interface NotificationChannels {

    data class NotificationChannel(
        val id: String,
        val title: String,
        val priority: Priority
    ) {
        enum class Priority {
            LOW,
            DEFAULT,
            HIGH,
        }
    }
}
