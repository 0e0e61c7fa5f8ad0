package ru.valnovia.apps.viju

/**
 * Kind of device a session runs on, from the device type string of the session.
 */
enum class DeviceType {
    Android,
    Tv,
    Apple,
    Web,
    Unknown
}
