package ru.valnovia.apps.viju

/**
 * One signed-in device as the devices screen lists it; isCurrent marks this device's own session.
 */
data class DeviceSession(
    val id: String,
    val type: DeviceType,
    val name: String,
    val isCurrent: Boolean,
)
