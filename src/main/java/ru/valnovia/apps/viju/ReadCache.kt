package ru.valnovia.apps.viju

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Keeps the descriptor's elements and the rule that tells whether an absent element may be read.
 */
internal class ReadCache(
    val descriptor: SerialDescriptor,
    val readIfAbsent: (SerialDescriptor, Int) -> Boolean,
)
