/*
 * Reads JSON into a VideoList or a VideoMomentReaction, as chosen by the mode passed to the
 * constructor. The descriptor's name depends on the mode as well. Mode 0 decodes an array of
 * content objects. Every other mode maps a string primitive to a reaction. Serializing only checks
 * the value's type and emits nothing.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import ru.vellanix.apps.tv1000play.model.models.content.VideoList
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMomentReaction
import ru.valnovia.apps.viju.ContentSerializer.Companion.decodeContent

/**
 * Сериализатор [VideoList] (mode 0) или [VideoMomentReaction] (mode 1).
 */
class VideoListSerializer(private val mode: Int) : KSerializer<Any> {

    override val descriptor: SerialDescriptor = if (mode != 1) {
        buildClassSerialDescriptor(VideoList::class.java.canonicalName ?: "")
    } else {
        buildClassSerialDescriptor(VideoMomentReaction::class.java.canonicalName ?: "")
    }

    override fun deserialize(decoder: Decoder): Any {
        when (mode) {
            0 -> {
                val input = decoder as? JsonDecoder
                // If the decoder is not a JsonDecoder, or the element is not an array, this cast
                // throws.
                val contentsJson = input?.decodeJsonElement() as JsonArray
                val contents = contentsJson.map {
                    // Each element must be a JSON object, and it is decoded with the decoder's own
                    // Json configuration.
                    decodeContent(input!!.json, it as JsonObject)
                }

                return VideoList(contents)
            }
            else -> {
                val input = decoder as? JsonDecoder
                // An array or object element throws in jsonPrimitive.
                val primitive = input?.decodeJsonElement()?.jsonPrimitive
                // A non-JSON decoder and a JSON null both give a null state, which ends up as
                // CANCEL. For example, "like" gives LIKE, while "share" throws
                // IllegalStateException.
                val state = if (primitive != null && primitive !is JsonNull) primitive.content else null
                val reaction = when (state) {
                    null -> null
                    "like" -> VideoMomentReaction.LIKE
                    "dislike" -> VideoMomentReaction.DISLIKE
                    "cancel" -> VideoMomentReaction.CANCEL
                    else -> error("Current like state [$state] not support")
                }
                return reaction ?: VideoMomentReaction.CANCEL
            }
        }
    }

    // Значение не записывается
    override fun serialize(encoder: Encoder, value: Any) {
        // The casts only check the type: a value of the wrong type throws ClassCastException.
        when (mode) {
            0 -> value as VideoList
            else -> value as VideoMomentReaction
        }
    }
}

/**
 * The VideoList serializer (mode 0) as an object, the form @Serializable needs on a class.
 */
object VideoListJsonSerializer : KSerializer<Any> by VideoListSerializer(0)
