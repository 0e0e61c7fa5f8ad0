package ru.valnovia.apps.viju

import kotlinx.serialization.encoding.CompositeDecoder

/** Element reader of one structure: the library [decoder] under short names. */
class p50(val decoder: CompositeDecoder) {
    /** True when the elements come in index order and all of them, so no n() loop is needed. */
    fun z(): Boolean = decoder.decodeSequentially()

    /** Index of the next element, -1 at the end of the structure. */
    fun n(descriptor: SerialDescriptor): Int = decoder.decodeElementIndex(descriptor)

    fun y(descriptor: SerialDescriptor, index: Int): String = decoder.decodeStringElement(descriptor, index)

    fun j(descriptor: SerialDescriptor, index: Int): Int = decoder.decodeIntElement(descriptor, index)

    fun s(descriptor: SerialDescriptor, index: Int): Float = decoder.decodeFloatElement(descriptor, index)

    fun e(descriptor: SerialDescriptor, index: Int): Long = decoder.decodeLongElement(descriptor, index)

    fun v(descriptor: SerialDescriptor, index: Int): Boolean = decoder.decodeBooleanElement(descriptor, index)

    /** Reads an element that may be null; [previous] is the value read before for that index. */
    fun <T : Any> B(descriptor: SerialDescriptor, index: Int, serializer: vw1<out T?>, previous: T?): T? {
        @Suppress("UNCHECKED_CAST")
        val library = vw1.library(serializer as vw1<T?>)
        return decoder.decodeNullableSerializableElement(descriptor, index, library, previous)
    }

    /** Reads an element with [serializer]; [previous] is the value read before for that index. */
    fun <T> F(descriptor: SerialDescriptor, index: Int, serializer: vw1<T>, previous: T?): T =
        decoder.decodeSerializableElement(descriptor, index, vw1.library(serializer), previous)

    fun b(descriptor: SerialDescriptor) {
        decoder.endStructure(descriptor)
    }
}
