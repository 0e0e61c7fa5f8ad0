/*
 * Reads a JSON array whose elements are either Playlist or VideoMoment objects, choosing per
 * element, and returns them as one mixed list. Writing is a no-op.
 */
package ru.valnovia.apps.viju

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import ru.valnovia.apps.viju.MainPageItem as Element
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

object MomentListSerializer : KSerializer<List<Any>> {

    /**
     * The descriptor only carries MainPageItem's canonical name, or an empty name if there is
     * none; it declares no elements.
     */
    override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor(Element::class.java.canonicalName ?: "")

    override fun deserialize(decoder: Decoder): List<Any> {
        val jsonDecoder = decoder as? JsonDecoder
        val element = jsonDecoder?.decodeJsonElement()
        val jsonArray = element as? JsonArray
        val result: MutableList<Any> = mutableListOf()
        // A non-JSON decoder or non-array input gives an empty list. An element that is an object
        // with a "moments" key decodes as Playlist; any other element decodes as VideoMoment.
        jsonArray?.forEach { item ->
            val isPlaylist = (item as? JsonObject)?.get("moments") != null
            val serializer = if (isPlaylist) {
                Playlist.serializer()
            } else {
                VideoMoment.serializer()
            }
            // jsonDecoder is non-null here, because jsonArray can only be non-null when it was
            // decoded through it.
            val moment = jsonDecoder!!.json.decodeFromJsonElement(serializer, item)
            result.add(moment)
        }
        return result
    }

    override fun serialize(encoder: Encoder, value: List<Any>) {
        // список только читается, запись ничего не делает
    }
}
