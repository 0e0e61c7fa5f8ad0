package ru.valnovia.apps.viju

import kotlinx.serialization.encoding.CompositeEncoder

/** Element writer of one structure: the library [encoder] under short names. */
class r50(val encoder: CompositeEncoder) {
    fun s(descriptor: SerialDescriptor, index: Int, value: String) {
        encoder.encodeStringElement(descriptor, index, value)
    }

    fun x(descriptor: SerialDescriptor, index: Int, value: Int) {
        encoder.encodeIntElement(descriptor, index, value)
    }

    fun e(descriptor: SerialDescriptor, index: Int, value: Float) {
        encoder.encodeFloatElement(descriptor, index, value)
    }

    fun B(descriptor: SerialDescriptor, index: Int, value: Long) {
        encoder.encodeLongElement(descriptor, index, value)
    }

    fun m(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        encoder.encodeBooleanElement(descriptor, index, value)
    }

    /** Writes an element that may be null. */
    fun <T : Any> u(descriptor: SerialDescriptor, index: Int, serializer: vw1<out T?>, value: T?) {
        @Suppress("UNCHECKED_CAST")
        val library = vw1.library(serializer as vw1<T?>)
        encoder.encodeNullableSerializableElement(descriptor, index, library, value)
    }

    fun <T> v(descriptor: SerialDescriptor, index: Int, serializer: vw1<T>, value: T) {
        encoder.encodeSerializableElement(descriptor, index, vw1.library(serializer), value)
    }

    /** Whether an element equal to its default is written all the same (the format decides). */
    fun w(descriptor: SerialDescriptor, index: Int): Boolean = encoder.shouldEncodeElementDefault(descriptor, index)

    fun b(descriptor: SerialDescriptor) {
        encoder.endStructure(descriptor)
    }
}
