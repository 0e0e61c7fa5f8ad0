/*
 * Serializes JsonPrimitive values through JSON-specific decoders and encoders. Decoding reads one
 * whole JSON element and accepts it only if it is a JsonPrimitive. Encoding sends JsonNullLiteral
 * to its own serializer and every other primitive to the literal-value serializer.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.json.JsonPrimitive

object JsonPrimitiveSerializer : ScopedFlow<JsonPrimitive> {

    // The trailing arguments select the builder's default parameters.
    @JvmField
    val descriptor: ElementDescriptor =
        DescriptorBuilders.build(
            "kotlinx.serialization.json.JsonPrimitive",
            Event2.ChoiceI,
            arrayOf<ElementDescriptor>(),
            null,
            8,
        )

    override fun getDescriptor(): ElementDescriptor {
        return descriptor
    }

    override fun deserialize(decoder: ValueDecoder): JsonPrimitive {
        val element = asJsonDecoder(decoder).decodeElement()
        if (element !is JsonPrimitive) {
            // An object or array at this position stops decoding with an exception that carries
            // the element's text.
            throw LoginTypeConverter.decodingException(
                -1,
                "Unexpected JSON element, expected JsonPrimitive, had ${element::class}",
                element.toString(),
            )
        }
        return element
    }

    override fun serialize(encoder: ValueEncoder, value: JsonPrimitive) {
        // This is called for its effect on the encoder, and its result is not used.
        ensureJsonEncoder(encoder)
        when (value) {
            is JsonNullLiteral ->
                encoder.encodeValue(JsonNullLiteralSerializer, JsonNullLiteral)
            else ->
                encoder.encodeValue(JsonLiteralValueSerializer, value as JsonLiteralValue)
        }
    }
}
