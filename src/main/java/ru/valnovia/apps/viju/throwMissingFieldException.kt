package ru.valnovia.apps.viju

import kotlinx.serialization.InternalSerializationApi

/**
 * Throws the library's MissingFieldException naming each element of [descriptor] whose bit is set
 * in [goldenMask] (required) but not in [seen] (read).
 */
@OptIn(InternalSerializationApi::class)
fun throwMissingFieldException(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) {
    kotlinx.serialization.internal.throwMissingFieldException(seen, goldenMask, descriptor)
}
