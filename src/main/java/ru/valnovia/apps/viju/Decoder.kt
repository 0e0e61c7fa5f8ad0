/*
 * Names the kotlinx.serialization Decoder and lists the primitive, structure, null and
 * nested-value reads that a plain decoder offers.
 */
package ru.valnovia.apps.viju

/** The library decoder; the serializers of this package read through it. */
typealias Decoder = kotlinx.serialization.encoding.Decoder

interface PlainDecoder {
    fun decodeByte(): Byte

    fun decodeShort(): Short

    fun decodeFloat(): Float

    fun decodeDouble(): Double

    fun beginStructure(serialDescriptor: SerialDescriptor): StructureDecoder

    fun decodeBoolean(): Boolean

    fun decodeChar(): Char

    fun decodeElementIndex(serialDescriptor: SerialDescriptor): Int

    fun decodeInt(): Int

    fun decodeInline(serialDescriptor: SerialDescriptor): Decoder

    /**
     * Reads a null value, so its return type is always null.
     */
    fun decodeNull(): Nothing?

    fun <T> decodeSerializableValue(serializer: Serializer<T>): T

    fun decodeString(): String

    fun decodeLong(): Long

    /**
     * Returns true when a value follows and false when the value is null.
     */
    fun decodeNotNullMark(): Boolean
}
