package ru.valnovia.apps.viju

import android.content.Context
import kotlin.reflect.KClass

/**
 * Builds the app's push notifications: images through [imageLoader], channels through
 * [channelManager], with the small icon, accent colour and activity of [config].
 */
class NotificationBuilder(
    private val context: Context,
    private val imageLoader: ImageLoader,
    private val channelManager: NotificationChannelManager,
    private val config: Config,
) {
    /** The notifications' small icon and accent colour, and the activity a tap opens. */
    class Config(val icon: Int, val color: Int, val activity: KClass<*>)
}
