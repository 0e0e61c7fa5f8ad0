package ru.valnovia.apps.viju

import kotlinx.serialization.descriptors.SerialDescriptor

internal class OptionalPropertyReader(descriptor: SerialDescriptor) {

    /**
     * Holds the result of the most recent readIfAbsent call and is overwritten on each call.
     */
    var readAllowed = false

    val cache = ReadCache(descriptor, ::readIfAbsent)

    // An absent element can be read only if it is required and nullable.
    private fun readIfAbsent(descriptor: SerialDescriptor, index: Int): Boolean {
        readAllowed = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable
        return readAllowed
    }
}
