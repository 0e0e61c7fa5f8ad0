package ru.valnovia.apps.viju

import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper

/**
 * The Facebook SDK's on-device event service (RemoteServiceWrapper) under the names the install
 * ping (InstallPingTask) and the custom events' upload (CustomEventsUploader) use: the install event
 * and custom app events go to the service through its public calls.
 */
class OnDeviceEventService private constructor() {

    enum class EventType { MOBILE_APP_INSTALL, CUSTOM_APP_EVENTS }

    fun sendEvents(type: EventType, applicationId: String, events: List<CustomEventSet>) {
        when (type) {
            EventType.MOBILE_APP_INSTALL -> RemoteServiceWrapper.sendInstallEvent(applicationId)
            EventType.CUSTOM_APP_EVENTS -> RemoteServiceWrapper.sendCustomEvents(applicationId, events)
        }
    }

    companion object {
        @JvmStatic
        val instance = OnDeviceEventService()
    }
}

/** One app event of the Facebook SDK, as the custom events' upload sends it. */
typealias CustomEventSet = AppEvent

/** No events: the install ping sends none with it. */
object EmptyEventList {
    @JvmStatic
    val instance: List<CustomEventSet> = emptyList()
}
