package ru.valnovia.apps.viju

/**
 * Throws the library's MissingFieldException naming each element of [descriptor] whose bit is set
 * in [goldenMask] (required) but not in [seen] (read).
 */
fun collectMissingFields(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) {
    throwMissingFieldException(seen, goldenMask, descriptor)
}
