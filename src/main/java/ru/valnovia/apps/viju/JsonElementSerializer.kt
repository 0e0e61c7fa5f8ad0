/*
 * Serializer for any JsonElement that works only through JSON encoders and decoders: decoding
 * returns the element the JSON decoder has already parsed, and encoding dispatches on the runtime
 * subtype to that subtype's serializer.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.descriptors.buildSerialDescriptor

public object JsonElementSerializer : ElementSerializer<JsonElement> {
    /**
     * A sealed descriptor listing five subtype descriptors, each wrapped in DeferredDescriptor so
     * the subtype serializers are resolved only when first inspected, which keeps the mutually
     * referring object, array and element descriptors from recursing at initialization.
     */
    override val descriptor: ElementDescriptor =
        buildSerialDescriptor("kotlinx.serialization.json.JsonElement", ElementKind.Sealed) {
            addElement("JsonPrimitive", DeferredDescriptor { JsonPrimitiveSerializer.descriptor })
            addElement("JsonNull", DeferredDescriptor { JsonNullSerializer.descriptor })
            addElement("JsonLiteral", DeferredDescriptor { JsonLiteralSerializer.descriptor })
            addElement("JsonObject", DeferredDescriptor { JsonObjectSerializer.descriptor })
            addElement("JsonArray", DeferredDescriptor { JsonArraySerializer.descriptor })
        }

    override fun deserialize(decoder: Decoder): JsonElement = decoder.asJsonDecoder().element

    override fun serialize(encoder: Encoder, value: JsonElement) {
        // Checks that the encoder is a JSON encoder before any value is written.
        encoder.ensureJsonEncoder()
        when (value) {
            is JsonPrimitive -> encoder.encodeSerializableValue(JsonPrimitiveSerializer, value)
            is JsonObject -> encoder.encodeSerializableValue(JsonObjectSerializer, value)
            is JsonArray -> encoder.encodeSerializableValue(JsonArraySerializer, value)
        }
    }
}
