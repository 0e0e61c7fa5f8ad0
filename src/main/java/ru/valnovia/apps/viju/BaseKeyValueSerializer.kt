/*
 * Subclasses split a value with getFirst and getSecond when writing, and join the decoded halves
 * with createPair when reading. The descriptor they supply must have elements 0 and 1. Decoding
 * accepts the two elements in either order and fails unless both arrived.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes a two-part value as a structure of its key (element 0) and its value (element 1).
 */
abstract class BaseKeyValueSerializer<K, V, R>(
    private val keySerializer: KSerializer<K>,
    private val valueSerializer: KSerializer<V>,
) : KSerializer<R> {

    abstract fun getFirst(element: R): K

    abstract fun getSecond(element: R): V

    abstract fun createPair(first: K, second: V): R

    override fun serialize(encoder: Encoder, value: R) {
        val structured = encoder.beginStructure(descriptor)
        structured.encodeSerializableElement(descriptor, 0, keySerializer, getFirst(value))
        structured.encodeSerializableElement(descriptor, 1, valueSerializer, getSecond(value))
        structured.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): R {
        val composite = decoder.beginStructure(descriptor)
        // A sentinel rather than null marks an unread element, so a key or value that decodes to
        // null still counts as present.
        var key: Any? = NO_ELEMENT
        var value: Any? = NO_ELEMENT
        while (true) {
            // A repeated index overwrites the earlier value, and any index other than 0, 1 or
            // DECODE_DONE is an error.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> key = composite.decodeSerializableElement(descriptor, 0, keySerializer)
                1 -> value = composite.decodeSerializableElement(descriptor, 1, valueSerializer)
                else -> throw SerializationException("Invalid index: $index")
            }
        }
        composite.endStructure(descriptor)
        if (key === NO_ELEMENT) throw SerializationException("Element 'key' is missing")
        if (value === NO_ELEMENT) throw SerializationException("Element 'value' is missing")
        @Suppress("UNCHECKED_CAST")
        return createPair(key as K, value as V)
    }

    private companion object {
        /**
         * It is compared by identity (===), so no decoded value can be mistaken for it.
         */
        val NO_ELEMENT = BracketedString("NO_ELEMENT")
    }
}
