/*
 * Serializes Int values by passing them straight to the encoder's and decoder's int methods,
 * described as primitive kotlin.Int.
 */
package ru.valnovia.apps.viju

internal object IntSerializer : ScopedFlow<Int> {
    override val descriptor: ElementDescriptor = PrimitiveDescriptor(
        "kotlin.Int",
        Event2.ChoiceF
    )

    override fun serialize(encoder: Encoder, value: Int) {
        encoder.encodeInt(value)
    }

    override fun deserialize(decoder: Decoder): Int {
        return decoder.decodeInt()
    }
}
