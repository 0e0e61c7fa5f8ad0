/*
 * Serializes UByte as an inline wrapper around a byte. The bits are kept as a signed Byte and read
 * back with toUByte, so 200 is written as -56 and decoded as 200 again.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.builtins.serializer

object UByteSerializer : ScopedFlow<UByte> {
    override val descriptor: SerialDescriptor

    init {
        Byte.serializer()
        descriptor = inlinePrimitiveDescriptor("kotlin.UByte", ByteSerializer)
    }

    override fun deserialize(decoder: Decoder): UByte = decoder.decodeInline(descriptor).decodeByte().toUByte()
    override fun serialize(encoder: Encoder, value: UByte) = encoder.encodeInline(descriptor).encodeByte(value.toByte())
}
