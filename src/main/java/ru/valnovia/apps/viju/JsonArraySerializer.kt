package ru.valnovia.apps.viju

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

/**
 * Serializer for [JsonArray] that delegates to a list serializer of [JsonElement].
 */
internal object JsonArraySerializer : KSerializer<JsonArray> {

    /**
     * Mirrors the descriptor of a JsonElement list but reports its own serial name.
     */
    override val descriptor: SerialDescriptor = JsonArrayDescriptor

    /**
     * When an array is deserialized, it is instantiated as [JsonArray] class, or failed.
     */
    override fun deserialize(decoder: Decoder): JsonArray {
        decoder.asJsonDecoder() // Will throw exception if the decoder is not a json one
        // Each element is decoded with the JsonElement serializer, so nested values keep their
        // JSON types.
        return JsonArray(ListSerializer(JsonElement.serializer()).deserialize(decoder))
    }

    /**
     * [JsonArray] is always serialized to JSON array, or failed.
     */
    override fun serialize(encoder: Encoder, value: JsonArray) {
        // Non-JSON encoders fail here, before any element is written.
        encoder.ensureJsonEncoder()
        ListSerializer(JsonElement.serializer()).serialize(encoder, value)
    }

    /**
     * Every structural property comes from the list descriptor. Only serialName differs, so this
     * type stays distinguishable from a plain list.
     */
    private object JsonArrayDescriptor : SerialDescriptor {
        private val delegate: SerialDescriptor = ListSerializer(JsonElement.serializer()).descriptor

        override val serialName: String = "kotlinx.serialization.json.JsonArray"
        override fun isElementOptional(index: Int): Boolean = delegate.isElementOptional(index)
        override val kind: SerialKind get() = delegate.kind
        override val elementsCount: Int get() = delegate.elementsCount
        override fun getElementName(index: Int): String = delegate.getElementName(index)
        override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)
        override fun getElementDescriptor(index: Int): SerialDescriptor = delegate.getElementDescriptor(index)
        override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)
        override val annotations get() = delegate.annotations
        override val isInline: Boolean get() = delegate.isInline
        override val isNullable: Boolean get() = delegate.isNullable
    }
}
