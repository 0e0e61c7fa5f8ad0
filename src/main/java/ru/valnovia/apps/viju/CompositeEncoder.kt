/*
 * Maps the library CompositeEncoder type to a local name and declares PlainCompositeEncoder, which
 * writes one structure element at a time. Each method takes the structure's descriptor and the
 * element index, with a typed write for each primitive, for String and for nested values through a
 * TypedSerializer. After the elements are written, endStructure closes the structure.
 */
package ru.valnovia.apps.viju

/** The library structure encoder; the serializers of this package write through it. */
typealias CompositeEncoder = kotlinx.serialization.encoding.CompositeEncoder

public interface PlainCompositeEncoder {

    public fun encodeBooleanElement(descriptor: ElementDescriptor, index: Int, value: Boolean)

    public fun encodeByteElement(descriptor: ElementDescriptor, index: Int, value: Byte)

    public fun encodeShortElement(descriptor: ElementDescriptor, index: Int, value: Short)

    public fun encodeIntElement(descriptor: ElementDescriptor, index: Int, value: Int)

    public fun encodeLongElement(descriptor: ElementDescriptor, index: Int, value: Long)

    public fun encodeFloatElement(descriptor: ElementDescriptor, index: Int, value: Float)

    public fun encodeDoubleElement(descriptor: ElementDescriptor, index: Int, value: Double)

    public fun encodeCharElement(descriptor: ElementDescriptor, index: Int, value: Char)

    public fun encodeStringElement(descriptor: ElementDescriptor, index: Int, value: String)

    /**
     * The serializer is typed for non-null T, so a null value is handled by this method rather
     * than by the serializer.
     */
    public fun <T : Any> encodeNullableSerializableElement(descriptor: ElementDescriptor, index: Int, serializer: TypedSerializer<in T>, value: T?)

    public fun <T> encodeSerializableElement(descriptor: ElementDescriptor, index: Int, serializer: TypedSerializer<in T>, value: T)

    /**
     * Asks whether an element whose value equals its default should still be written.
     */
    public fun shouldEncodeElementDefault(descriptor: ElementDescriptor, index: Int): Boolean

    public fun endStructure(descriptor: ElementDescriptor)
}
