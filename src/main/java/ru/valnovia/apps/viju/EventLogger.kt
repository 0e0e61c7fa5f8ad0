package ru.valnovia.apps.viju

/**
 * log returns immediately and accepts a null tag, so calls cost only argument evaluation.
 */
object EventLogger {

    private val messages = mutableSetOf<String>()

    // No-op.
    fun log(tag: String?, logText: String) {
    }

    /** The kinds of events the on-device event service takes (OnDeviceEventService). */
    enum class Type { MOBILE_APP_INSTALL, CUSTOM_APP_EVENTS }

    /** Sends [events] of [type] for [applicationId] to the on-device event service. */
    fun sendEvents(type: Type, applicationId: String, events: List<CustomEventSet>) =
        OnDeviceEventService.instance.sendEvents(OnDeviceEventService.EventType.valueOf(type.name), applicationId, events)
}
