package ru.valnovia.apps.viju

/**
 * Makes a new device or visitor id; callers store it so it is made once
 * (e.g. `DeviceIdGenerator { UuidGenerator().label }`).
 */
fun interface DeviceIdGenerator {
    fun generate(): String
}
