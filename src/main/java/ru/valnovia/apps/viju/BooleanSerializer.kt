package ru.valnovia.apps.viju

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

internal object BooleanSerializer : KSerializer<Boolean> {
    /**
     * Uses a name of its own, since built-in primitive names are reserved; the BOOLEAN kind still marks it as a plain boolean.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ru.valnovia.apps.viju.BooleanSerializer", PrimitiveKind.BOOLEAN)

    override fun deserialize(decoder: Decoder): Boolean {
        return decoder.decodeBoolean()
    }

    override fun serialize(encoder: Encoder, value: Boolean) {
        encoder.encodeBoolean(value)
    }
}
