/*
 * Decodes a collection entry from JSON: it reads id and content_type, maps the type string to a
 * MyCollectionContentType, then decodes the content object with ContentSerializer or VideoMoment's
 * serializer. serialize writes nothing, so this class is only used for reading.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment
import ru.vellanix.apps.tv1000play.model.mycollection.model.ContentMyCollection
import ru.vellanix.apps.tv1000play.model.mycollection.model.MyCollectionContentType

class ContentMyCollectionSerializer : KSerializer<ContentMyCollection> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(ContentMyCollection::class.java.canonicalName ?: "")

    override fun deserialize(decoder: Decoder): ContentMyCollection {
        val source = decoder as? JsonDecoder
        // The decoder must be a JsonDecoder and the element a JSON object, or this cast throws.
        val jsonObject = source?.decodeJsonElement() as JsonObject
        // toString gives the quoted JSON text, so "abc" becomes abc after the trim, and a missing
        // key yields the text null.
        val id = jsonObject["id"].toString().trim('\"')
        val contentTypeString = jsonObject["content_type"].toString().trim('\"')
        // Any other type string, a missing one included, throws IllegalStateException.
        val contentType = when (contentTypeString) {
            "Content" -> MyCollectionContentType.CONTENT
            "ContentMoment" -> MyCollectionContentType.CONTENT_MOMENT
            else -> throw IllegalStateException("Current content type [$contentTypeString] not support")
        }

        // source cannot be null here, because the earlier cast would already have thrown.
        val jsonElement = source!!.json
        val jsonContent = jsonObject["content"] as JsonObject

        val content = when (contentType) {
            MyCollectionContentType.CONTENT -> ContentSerializer.decodeContent(jsonElement, jsonContent)
            MyCollectionContentType.CONTENT_MOMENT -> jsonElement.decodeFromJsonElement(
                    VideoMoment.serializer(),
                    jsonContent
                )
        }

        return ContentMyCollection(
            id = id,
            contentType = contentType,
            content = content
        )
    }

    override fun serialize(encoder: Encoder, value: ContentMyCollection) {
        // Serialization is not supported; nothing is written.
    }
}
