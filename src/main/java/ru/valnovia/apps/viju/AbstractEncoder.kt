/*
 * Implements the primitive, string and serializable element methods of CompositeEncoder with one
 * pattern: call encodeElement for the descriptor and index, then pass the value to the matching
 * single-value writer. Subclasses therefore supply encodeElement and the writers declared abstract
 * at the end, plus whatever else Encoder and CompositeEncoder require. All primitive and string
 * element methods are final, so subclasses cannot bypass the pattern for them. Only
 * encodeSerializableElement may be overridden.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder

/**
 * Base [Encoder] that announces each element through [encodeElement]
 * and then writes the element's value.
 */
public abstract class AbstractEncoder : Encoder, CompositeEncoder {

    // The returned flag is not consulted by the element methods below
    public abstract fun encodeElement(descriptor: SerialDescriptor, index: Int): Boolean

    // Primitives
    public final override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        // encodeElement must run first. Whatever it records or writes for this index then comes
        // before the value, and swapping the two calls would put the value ahead of its element.
        encodeElement(descriptor, index)
        encodeBoolean(value)
    }

    public final override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) {
        encodeElement(descriptor, index)
        encodeByte(value)
    }

    public final override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) {
        encodeElement(descriptor, index)
        encodeShort(value)
    }

    public final override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) {
        encodeElement(descriptor, index)
        // A Char element is written as a one-character String, so 'x' reaches encodeString as "x"
        // and encodeChar is never called from here.
        encodeString(value.toString())
    }

    public final override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        encodeElement(descriptor, index)
        encodeInt(value)
    }

    public final override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        encodeElement(descriptor, index)
        encodeLong(value)
    }

    public final override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        encodeElement(descriptor, index)
        encodeFloat(value)
    }

    public final override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        encodeElement(descriptor, index)
        encodeDouble(value)
    }

    public final override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        encodeElement(descriptor, index)
        encodeString(value)
    }

    /**
     * Unlike the methods above, this one is left open, so a subclass can change how nested values
     * are announced or written.
     */
    public override fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    ) {
        encodeElement(descriptor, index)
        encodeSerializableValue(
            serializer,
            value
        )
    }

    /**
     * Re-declared abstract so that every concrete encoder must implement each writer the element
     * methods delegate to.
     */
    abstract override fun encodeInt(value: Int)

    abstract override fun encodeLong(value: Long)

    abstract override fun encodeString(value: String)

    abstract override fun encodeDouble(value: Double)

    abstract override fun encodeShort(value: Short)

    abstract override fun encodeByte(value: Byte)

    abstract override fun encodeBoolean(value: Boolean)

    abstract override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T)

    abstract override fun encodeFloat(value: Float)
}
