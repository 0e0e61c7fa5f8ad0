package ru.valnovia.apps.viju

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy

// Short names under which the hand-written model serializers call the library's encoders and
// decoders (the vw1 family has them as members of si0, yv0, p50 and r50).

/** Starts writing the structure of [descriptor]; end it with endStructure. */
fun Encoder.c(descriptor: SerialDescriptor): kotlinx.serialization.encoding.CompositeEncoder =
    beginStructure(descriptor)

/** Starts reading the structure of [descriptor]; end it with b(). */
fun Decoder.c(descriptor: SerialDescriptor): CompositeDecoder = beginStructure(descriptor)

fun <T> kotlinx.serialization.encoding.CompositeEncoder.v(
    descriptor: SerialDescriptor,
    index: Int,
    serializer: SerializationStrategy<T>,
    value: T,
) {
    encodeSerializableElement(descriptor, index, serializer, value)
}

/** Writes an element that may be null. */
fun <T : Any> kotlinx.serialization.encoding.CompositeEncoder.u(
    descriptor: SerialDescriptor,
    index: Int,
    serializer: SerializationStrategy<T>,
    value: T?,
) {
    encodeNullableSerializableElement(descriptor, index, serializer, value)
}

/** Whether an element equal to its default is written all the same (the format decides). */
fun kotlinx.serialization.encoding.CompositeEncoder.w(descriptor: SerialDescriptor, index: Int): Boolean =
    shouldEncodeElementDefault(descriptor, index)

/** Reads an element with [deserializer]; [previous] is the value read before for that index. */
fun <T> CompositeDecoder.F(
    descriptor: SerialDescriptor,
    index: Int,
    deserializer: DeserializationStrategy<T>,
    previous: T?,
): T = decodeSerializableElement(descriptor, index, deserializer, previous)

/** Reads an element that may be null; [previous] is the value read before for that index. */
fun <T : Any> CompositeDecoder.B(
    descriptor: SerialDescriptor,
    index: Int,
    deserializer: DeserializationStrategy<T?>,
    previous: T?,
): T? = decodeNullableSerializableElement(descriptor, index, deserializer, previous)

/** Index of the next element, -1 at the end of the structure. */
fun CompositeDecoder.n(descriptor: SerialDescriptor): Int = decodeElementIndex(descriptor)

fun CompositeDecoder.b(descriptor: SerialDescriptor) {
    endStructure(descriptor)
}

fun CompositeDecoder.y(descriptor: SerialDescriptor, index: Int): String = decodeStringElement(descriptor, index)

fun CompositeDecoder.j(descriptor: SerialDescriptor, index: Int): Int = decodeIntElement(descriptor, index)

fun CompositeDecoder.v(descriptor: SerialDescriptor, index: Int): Boolean = decodeBooleanElement(descriptor, index)
