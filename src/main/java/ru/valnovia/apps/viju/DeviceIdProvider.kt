package ru.valnovia.apps.viju

/** The id of this device, stored once generated. */
interface DeviceIdProvider {
    fun getTitle(): String

    /** The device id is what getTitle gives. */
    fun getDeviceId(): String = getTitle()
}
