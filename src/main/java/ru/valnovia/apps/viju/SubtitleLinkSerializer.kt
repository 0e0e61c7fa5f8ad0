package ru.valnovia.apps.viju

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import ru.vellanix.apps.tv1000play.model.models.player.SubtitleLink

/**
 * Reads a JSON array of single-key objects into SubtitleLink(key, value) pairs.
 */
object SubtitleLinkSerializer : KSerializer<List<SubtitleLink>>{
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("SubtitleSerializer")

    override fun deserialize(decoder: Decoder): List<SubtitleLink> {
        val temp = arrayListOf<SubtitleLink>()
        // A non-JSON decoder or a non-array element yields an empty list.
        val arr = (decoder as? JsonDecoder)?.decodeJsonElement() as? JsonArray
        if (arr != null) {
            for (data in arr) {
                // Throws if an array element is not an object.
                val sd = data.jsonObject
                val key: String = sd.keys.firstOrNull() ?: ""
                // Only the first key is used. Primitive values are read as their content, so string
                // values have no quotes; other values are kept as JSON text.
                val value = (sd[key] as? JsonPrimitive)?.content ?: sd[key].toString()
                temp.add(SubtitleLink(key, value))
            }
        }
        return temp
    }

    override fun serialize(encoder: Encoder, value: List<SubtitleLink>) {
        // Serialization is not supported; nothing is written
    }
}
