package ru.valnovia.apps.viju

/**
 * Owner of a notification channel described by a [ChannelConfig].
 */
interface TagProvider {

    /**
     * Id, user-visible name and priority of a notification channel.
     */
    data class ChannelConfig(
        val id: String,
        val name: String,
        val priority: Priority
    ) {
        /** Declaration order maps onto the low, default and high notification importance. */
        enum class Priority { LOW, DEFAULT, HIGH }
    }
}
