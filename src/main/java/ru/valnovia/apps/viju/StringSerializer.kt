package ru.valnovia.apps.viju

import kotlinx.serialization.descriptors.PrimitiveKind
// The app's own primitive descriptor: the library's factory refuses a second serializer named
// kotlin.String.
import ru.valnovia.apps.viju.PrimitiveDescriptor as PrimitiveSerialDescriptor

/**
 * Encodes strings as a primitive under the serial name kotlin.String.
 */
object StringSerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlin.String", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): String = decoder.decodeString()

    override fun serialize(encoder: Encoder, value: String) {
        encoder.encodeString(value)
    }
}
