package ru.valnovia.apps.viju

/** The device type the backend is told of (PlatformType's name). */
fun interface DeviceTypeProvider {
    fun getDeviceType(): String
}
