/*
 * Serializes the polymorphic VideoContent through JSON by tagging each object with a content_type
 * string. serialize picks the concrete serializer from the value's runtime type, encodes the value
 * to a JsonObject and adds the tag. deserialize reads the whole element as a JsonObject and hands
 * it to decodeContent, which picks the serializer from the tag. Both sides share the CONTENT_TYPE
 * key and ContentType's apiValue strings, so they must change together. Movies go through
 * vw1.library around Movie.serializer() on both sides, while the other three types use their own
 * serializers directly.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import ru.vellanix.apps.tv1000play.model.models.content.ContentType
import ru.vellanix.apps.tv1000play.model.models.content.Episode
import ru.vellanix.apps.tv1000play.model.models.content.Movie
import ru.vellanix.apps.tv1000play.model.models.content.Season
import ru.vellanix.apps.tv1000play.model.models.content.Serial

/**
 * Reads and writes a [VideoContent] whose shape is named by its content_type field (movie,
 * serial, season or episode, the apiValue of [ContentType]); only JSON is read and written.
 */
class ContentSerializer : KSerializer<VideoContent> {
    /**
     * The descriptor is a class descriptor with only a name and no elements, because the JSON
     * shape is built by hand below.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.valnovia.apps.viju.VideoContent")

    override fun deserialize(decoder: Decoder): VideoContent {
        // A non-JSON decoder fails here, before any input is read.
        val source = decoder as? JsonDecoder
            ?: throw SerializationException("VideoContent can be read from JSON only")
        // jsonObject throws IllegalArgumentException when the top-level element is not an object
        // (an array, a primitive or null).
        return decodeContent(source.json, source.decodeJsonElement().jsonObject)
    }

    /**
     * Writes the fields of the concrete type together with its content_type, so the result reads
     * back as the same type.
     */
    override fun serialize(encoder: Encoder, value: VideoContent) {
        val target = encoder as? JsonEncoder
            ?: throw SerializationException("VideoContent can be written to JSON only")
        val json = target.json
        // A value that is none of the four types is rejected rather than written without a tag.
        val (type, element) = when (value) {
            is Movie -> ContentType.MOVIE to json.encodeToJsonElement(vw1.library(Movie.serializer()), value)
            is Serial -> ContentType.SERIAL to json.encodeToJsonElement(Serial.serializer(), value)
            is Season -> ContentType.SEASON to json.encodeToJsonElement(Season.serializer(), value)
            is Episode -> ContentType.EPISODE to json.encodeToJsonElement(Episode.serializer(), value)
            else -> throw SerializationException("Current content [$value] not support!")
        }
        // The tag is added after the fields, and the map plus replaces any content_type key the
        // encoded fields already hold. For example, a Serial encoded as {"id":"5"} is written as
        // {"id":"5","content_type":<SERIAL's apiValue>}.
        target.encodeJsonElement(JsonObject(element.jsonObject + (CONTENT_TYPE to JsonPrimitive(type.apiValue))))
    }

    companion object {
        /**
         * This is the key the tag is written under in serialize and read from in decodeContent.
         */
        private const val CONTENT_TYPE = "content_type"

        /**
         * Decodes [jsonContent] as the type its content_type names; a missing or unknown type
         * throws SerializationException.
         */
        @JvmStatic
        fun decodeContent(json: Json, jsonContent: JsonObject): VideoContent {
            // A missing key gives null and falls to the throwing branch. A JSON null gives the
            // text "null", which matches no case either. An object or array under the key makes
            // jsonPrimitive throw IllegalArgumentException instead.
            val type = jsonContent[CONTENT_TYPE]?.jsonPrimitive?.content
            return when (type) {
                // The whole object, tag included, is decoded. Unless the model declares
                // content_type, reading it needs a Json configuration that ignores unknown keys.
                ContentType.MOVIE.apiValue -> json.decodeFromJsonElement(vw1.library(Movie.serializer()), jsonContent)
                ContentType.SERIAL.apiValue -> json.decodeFromJsonElement(Serial.serializer(), jsonContent)
                ContentType.SEASON.apiValue -> json.decodeFromJsonElement(Season.serializer(), jsonContent)
                ContentType.EPISODE.apiValue -> json.decodeFromJsonElement(Episode.serializer(), jsonContent)
                else -> throw SerializationException("Current content type [$type] not support!")
            }
        }
    }
}
