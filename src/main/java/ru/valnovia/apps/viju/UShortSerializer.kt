/*
 * Serializes UShort as an inline value over Short. Encoding reinterprets the bits as a signed
 * Short and decoding converts back, so 65535 travels as -1.
 */
package ru.valnovia.apps.viju

import kotlin.UShort
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.InlinePrimitiveDescriptor

internal object UShortSerializer : ScopedFlow<UShort> {
    override val descriptor: ElementDescriptor = InlinePrimitiveDescriptor("kotlin.UShort", Short.serializer())
    override fun deserialize(decoder: Decoder): UShort = decoder.decodeInline(descriptor).decodeShort().toUShort()
    override fun serialize(encoder: Encoder, value: UShort) = encoder.encodeInline(descriptor).encodeShort(value.toShort())
}
