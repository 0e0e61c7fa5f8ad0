package ru.valnovia.apps.viju

/**
 * The support chat's offline form as the chat server sets it up (TopicsFormMapper builds it):
 * whether no operator is online, when the form is offered ([workType]), its title and greeting,
 * the required custom fields, the topics to choose from with their title, and whether a topic
 * must be chosen.
 */
data class OfflineFormSettings(
    val noOperators: Boolean,
    val workType: WorkType,
    val callbackTitle: String,
    val callbackGreeting: String,
    val customFields: List<*>,
    val topics: List<String>,
    val topicsTitle: String,
    val topicsRequired: Boolean,
) {
    /**
     * When the offline form is offered: never, only outside the working times, or always (with or
     * without the chat).
     */
    enum class WorkType {
        NEVER,
        CHECK_WORKING_TIMES,
        ALWAYS_ENABLED_CALLBACK_WITHOUT_CHAT,
        ALWAYS_ENABLED_CALLBACK_WITH_CHAT,
    }

    /**
     * When the offline form is offered, as the chat's screens read it: the same values as
     * [WorkType].
     */
    enum class CallbackType {
        NEVER,
        CHECK_WORKING_TIMES,
        ALWAYS_ENABLED_CALLBACK_WITHOUT_CHAT,
        ALWAYS_ENABLED_CALLBACK_WITH_CHAT,
    }

    /** [workType] as a [CallbackType]. */
    val callbackType: CallbackType get() = CallbackType.valueOf(workType.name)

    /** The form's message to the client, as its page shows it: the greeting. */
    val message: String get() = callbackGreeting
}
