/*
 * Serializes Long as a primitive named kotlin.Long, reading and writing through decodeLong and
 * encodeLong.
 */
package ru.valnovia.apps.viju

internal object LongSerializer : ScopedFlow<Long> {

    override val descriptor: ElementDescriptor = PrimitiveDescriptor("kotlin.Long", Event2.ChoiceG)

    override fun deserialize(decoder: Decoder): Long {
        val value = decoder.decodeLong()
        return value
    }

    override fun serialize(encoder: Encoder, value: Long) {
        encoder.encodeLong(value.toLong())
    }


}
