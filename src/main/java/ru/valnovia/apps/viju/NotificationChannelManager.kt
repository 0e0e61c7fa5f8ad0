/*
 * Registers a notification channel as soon as it is constructed. init reads the lazily built
 * channel config and notification manager wrapper, maps the config's priority to an importance
 * level, and passes the new channel to createNotificationChannel. Params supplies only the channel
 * name.
 */
package ru.valnovia.apps.viju

import android.app.NotificationChannel
import android.content.Context

class NotificationChannelManager(context: Context, args: Params?) : TagProvider {
    private val paramsHolder: Lazy<TagProvider.ChannelConfig> = lazy(ChannelConfigFactory(args))
    private val managerHolder: Lazy<NotificationManagerWrapper> =
        lazy(NotificationManagerProvider(context))

    val channelConfig: TagProvider.ChannelConfig
        get() = paramsHolder.value

    init {
        val manager = managerHolder.value
        val channelId = channelConfig.id
        val channelName = channelConfig.name
        // Priority order maps onto the low, default and high notification importance levels
        val importance = when (channelConfig.priority.ordinal) {
            0 -> 2
            1 -> 3
            2 -> 4
            else -> throw NoWhenBranchMatchedException()
        }
        val channel = NotificationChannel(channelId, channelName, importance)
        manager.notificationManager.createNotificationChannel(channel)
    }

    data class Params(
        val nameChannel: String
    )
}

private class ChannelConfigFactory(private val params: NotificationChannelManager.Params?) :
    Function0<TagProvider.ChannelConfig> {
    override operator fun invoke(): TagProvider.ChannelConfig {
        // The id is fixed and the priority is always DEFAULT; without Params the channel name is
        // an empty string.
        return TagProvider.ChannelConfig(
            "viju_channel_id",
            params?.nameChannel ?: "",
            TagProvider.ChannelConfig.Priority.DEFAULT
        )
    }
}

/**
 * Lazy initializer that builds the NotificationManagerWrapper from the given context.
 */
private class NotificationManagerProvider(private val context: Context) :
    Function0<NotificationManagerWrapper> {
    override operator fun invoke(): NotificationManagerWrapper {
        return NotificationManagerWrapper(context)
    }
}
