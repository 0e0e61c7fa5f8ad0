package ru.valnovia.apps.viju

import kotlinx.serialization.descriptors.SerialDescriptor

/*
 * Types the helpers of MediaUtilsKt take.
 */

/** A person of a title's crew (a director) as the UI models keep it. */
typealias ApiProfile = UserProfile

object DescriptorNames {
    /** The names of the descriptor's elements (its properties), in declaration order. */
    fun names(descriptor: SerialDescriptor): Set<String> =
        (0 until descriptor.elementsCount).mapTo(LinkedHashSet()) { descriptor.getElementName(it) }
}

/**
 * Bytes kept in blocks: [offsets] holds, for each block, the total length of the bytes up to and
 * including it (so a position's block is found by a binary search over [offsets]).
 */
class IndexTable(
    val blocks: Array<ByteArray>,
    val offsets: IntArray,
)
