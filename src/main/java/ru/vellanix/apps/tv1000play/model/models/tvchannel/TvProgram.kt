/*
 * Defines a TV programme record and a hand-written kotlinx.serialization serializer for it. The
 * serializer's descriptor lists 21 optional elements under snake_case wire names, and each
 * element's position in it is the index used by both deserialize and serialize. Decoding starts
 * from the same defaults as the constructor and overwrites only the elements that are present.
 * Encoding leaves out any field still equal to its default unless the encoder asks for defaults.
 * Adding a field means keeping the descriptor, both index tables and the positional constructor
 * call in the same order.
 */
package ru.vellanix.apps.tv1000play.model.models.tvchannel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import ru.valnovia.apps.viju.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ru.vellanix.apps.tv1000play.model.models.content.Country
import ru.vellanix.apps.tv1000play.model.models.content.Movie
import ru.valnovia.apps.viju.ContentSerializer
import ru.valnovia.apps.viju.VideoContent

/**
 * The serializer is named explicitly, so the plugin-generated one is not used; property names here
 * differ from the wire names in the descriptor (sequenceNumber is read from "sequence_number").
 */
@Serializable(with = TvProgram.Serializer::class)
data class TvProgram(
    @JvmField
    val id: String = "",
    @JvmField
    val cast: List<String> = listOf(),
    @JvmField
    val genre: List<String> = listOf(),
    @JvmField
    val director: List<String> = listOf(),
    @JvmField
    val title: String = "",
    @JvmField
    val sequenceNumber: Int = 0,
    @JvmField
    val live: Boolean = false,
    @JvmField
    val subtitled: Boolean = false,
    @JvmField
    val premiere: Boolean = false,
    @JvmField
    val seasonNumber: Int = 0,
    @JvmField
    val episodeNumber: Int = 0,
    @JvmField
    val episodeTitle: String = "",
    @JvmField
    val episodeSynopsis: String = "",
    @JvmField
    val ageLimit: Int = 0, // Возрастное ограничение
    @JvmField
    val description: String = "",
    @JvmField
    val poster: String = "",
    @JvmField
    val background: String = "",
    @JvmField
    val countries: List<Country> = listOf(),
    @JvmField
    val content: VideoContent = Movie.empty(),
    @JvmField
    val startTime: String = "",
    @JvmField
    val duration: Int = 0
) {
    /**
     * A singleton because it keeps no per-call state; the only cached member is the shared list
     * serializer below.
     */
    object Serializer : KSerializer<TvProgram> {
        /**
         * This one instance serves cast, genre and director (indices 1–3), while countries and
         * content build a fresh serializer on each call.
         */
        private val listStringS = ListSerializer(String.serializer())

        /**
         * The order of these element calls fixes the indices 0–20 used in deserialize and
         * serialize, so inserting or reordering a line here shifts every later index.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            "ru.vellanix.apps.tv1000play.model.models.tvchannel.TvProgram"
        ) {
            // With isOptional, a missing key does not make the decoder fail; the field keeps its
            // default.
            element<String>("id", isOptional = true)
            element<List<String>>("cast", isOptional = true)
            element<List<String>>("genre", isOptional = true)
            element<List<String>>("director", isOptional = true)
            element<String>("title", isOptional = true)
            element<Int>("sequence_number", isOptional = true)
            element<Boolean>("live", isOptional = true)
            element<Boolean>("subtitled", isOptional = true)
            element<Boolean>("premiere", isOptional = true)
            element<Int>("season_number", isOptional = true)
            element<Int>("episode_number", isOptional = true)
            element<String>("episode_title", isOptional = true)
            element<String>("episode_synopsis", isOptional = true)
            element<Int>("age_limit", isOptional = true)
            element<String>("description", isOptional = true)
            element<String>("poster", isOptional = true)
            element<String>("background", isOptional = true)
            // Countries and content take an explicit descriptor because their serializers are not
            // the reified defaults that element<T>() looks up.
            element("countries", ListSerializer(Country.serializer()).descriptor, isOptional = true)
            element("content", ContentSerializer().descriptor, isOptional = true)
            element<String>("start_time", isOptional = true)
            element<Int>("duration", isOptional = true)
        }

        /**
         * Reads elements in whatever order the decoder reports them and then builds the object
         * once at the end. A key that appears twice keeps its last value, because each branch just
         * reassigns.
         */
        override fun deserialize(decoder: Decoder): TvProgram {
            val dec = decoder.beginStructure(descriptor)

            // These locals must start equal to the constructor defaults so that an absent element
            // gives the same result as the constructor would.
            var id: String = ""
            var cast: List<String> = listOf()
            var genre: List<String> = listOf()
            var director: List<String> = listOf()
            var title: String = ""
            var sequenceNumber: Int = 0
            var live: Boolean = false
            var subtitled: Boolean = false
            var premiere: Boolean = false
            var seasonNumber: Int = 0
            var episodeNumber: Int = 0
            var episodeTitle: String = ""
            var episodeSynopsis: String = ""
            var ageLimit: Int = 0
            var description: String = ""
            var poster: String = ""
            var background: String = ""
            var countries: List<Country> = listOf()
            var content: VideoContent = Movie.empty()
            var startTime: String = ""
            var duration: Int = 0

            // The loop runs until the decoder reports DECODE_DONE. For example, input containing
            // only "title" and "live" gives indices 4 and 6, then DECODE_DONE, leaving the other
            // 19 fields at their defaults.
            loop@ while (true) {
                // Any index other than DECODE_DONE or 0–20 goes to the else branch and throws
                // UnknownFieldException, so the descriptor and this table must grow together.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> id = dec.decodeStringElement(descriptor, i)
                    1 -> cast = dec.decodeSerializableElement(descriptor, i, listStringS)
                    2 -> genre = dec.decodeSerializableElement(descriptor, i, listStringS)
                    3 -> director = dec.decodeSerializableElement(descriptor, i, listStringS)
                    4 -> title = dec.decodeStringElement(descriptor, i)
                    5 -> sequenceNumber = dec.decodeIntElement(descriptor, i)
                    6 -> live = dec.decodeBooleanElement(descriptor, i)
                    7 -> subtitled = dec.decodeBooleanElement(descriptor, i)
                    8 -> premiere = dec.decodeBooleanElement(descriptor, i)
                    9 -> seasonNumber = dec.decodeIntElement(descriptor, i)
                    10 -> episodeNumber = dec.decodeIntElement(descriptor, i)
                    11 -> episodeTitle = dec.decodeStringElement(descriptor, i)
                    12 -> episodeSynopsis = dec.decodeStringElement(descriptor, i)
                    13 -> ageLimit = dec.decodeIntElement(descriptor, i)
                    14 -> description = dec.decodeStringElement(descriptor, i)
                    15 -> poster = dec.decodeStringElement(descriptor, i)
                    16 -> background = dec.decodeStringElement(descriptor, i)
                    // A new list serializer is built on each call, so its descriptor matches the
                    // one registered at index 17.
                    17 -> countries = dec.decodeSerializableElement(descriptor, i, ListSerializer(Country.serializer()))
                    // The polymorphic VideoContent value is handed to ContentSerializer, which
                    // chooses the concrete type; if the element is absent, the Movie.empty()
                    // default remains.
                    18 -> content = dec.decodeSerializableElement(descriptor, i, ContentSerializer())
                    19 -> startTime = dec.decodeStringElement(descriptor, i)
                    20 -> duration = dec.decodeIntElement(descriptor, i)
                    else -> throw UnknownFieldException(i)
                }
            }

            // The structure has to be closed before returning so the decoder can check and consume
            // the end of the object.
            dec.endStructure(descriptor)
            // The arguments are positional and must follow the primary constructor's parameter
            // order; swapping two String fields, such as poster and background, would still
            // compile.
            return TvProgram(
                id, cast, genre, director, title, sequenceNumber,
                live, subtitled, premiere, seasonNumber, episodeNumber,
                episodeTitle, episodeSynopsis, ageLimit, description,
                poster, background, countries, content, startTime, duration
            )
        }

        /**
         * Writes elements in index order and skips each one that equals its constructor default,
         * unless shouldEncodeElementDefault reports that the format wants defaults written.
         */
        override fun serialize(encoder: Encoder, value: TvProgram) {
            val enc = encoder.beginStructure(descriptor)

            // The pattern is the same for every line: encode when defaults are requested or the
            // value differs from its default. TvProgram(id = "") with defaults off writes no id
            // key at all.
            if (enc.shouldEncodeElementDefault(descriptor, 0) || value.id != "") enc.encodeStringElement(descriptor, 0, value.id)
            if (enc.shouldEncodeElementDefault(descriptor, 1) || value.cast != listOf<String>()) enc.encodeSerializableElement(descriptor, 1, listStringS, value.cast)
            if (enc.shouldEncodeElementDefault(descriptor, 2) || value.genre != listOf<String>()) enc.encodeSerializableElement(descriptor, 2, listStringS, value.genre)
            if (enc.shouldEncodeElementDefault(descriptor, 3) || value.director != listOf<String>()) enc.encodeSerializableElement(descriptor, 3, listStringS, value.director)
            if (enc.shouldEncodeElementDefault(descriptor, 4) || value.title != "") enc.encodeStringElement(descriptor, 4, value.title)
            if (enc.shouldEncodeElementDefault(descriptor, 5) || value.sequenceNumber != 0) enc.encodeIntElement(descriptor, 5, value.sequenceNumber)
            // Booleans default to false, so with defaults off, live, subtitled and premiere appear
            // only when true; a reader that relies on their absence meaning false agrees with
            // deserialize.
            if (enc.shouldEncodeElementDefault(descriptor, 6) || value.live) enc.encodeBooleanElement(descriptor, 6, value.live)
            if (enc.shouldEncodeElementDefault(descriptor, 7) || value.subtitled) enc.encodeBooleanElement(descriptor, 7, value.subtitled)
            if (enc.shouldEncodeElementDefault(descriptor, 8) || value.premiere) enc.encodeBooleanElement(descriptor, 8, value.premiere)
            if (enc.shouldEncodeElementDefault(descriptor, 9) || value.seasonNumber != 0) enc.encodeIntElement(descriptor, 9, value.seasonNumber)
            if (enc.shouldEncodeElementDefault(descriptor, 10) || value.episodeNumber != 0) enc.encodeIntElement(descriptor, 10, value.episodeNumber)
            if (enc.shouldEncodeElementDefault(descriptor, 11) || value.episodeTitle != "") enc.encodeStringElement(descriptor, 11, value.episodeTitle)
            if (enc.shouldEncodeElementDefault(descriptor, 12) || value.episodeSynopsis != "") enc.encodeStringElement(descriptor, 12, value.episodeSynopsis)
            if (enc.shouldEncodeElementDefault(descriptor, 13) || value.ageLimit != 0) enc.encodeIntElement(descriptor, 13, value.ageLimit)
            if (enc.shouldEncodeElementDefault(descriptor, 14) || value.description != "") enc.encodeStringElement(descriptor, 14, value.description)
            if (enc.shouldEncodeElementDefault(descriptor, 15) || value.poster != "") enc.encodeStringElement(descriptor, 15, value.poster)
            if (enc.shouldEncodeElementDefault(descriptor, 16) || value.background != "") enc.encodeStringElement(descriptor, 16, value.background)
            // Countries are compared with an empty list by value, so any non-empty list is
            // written.
            if (enc.shouldEncodeElementDefault(descriptor, 17) || value.countries != listOf<Country>()) enc.encodeSerializableElement(descriptor, 17, ListSerializer(Country.serializer()), value.countries)
            // This check uses equals() against a freshly built Movie.empty(), so whether content
            // is left out depends on how that type defines equality.
            if (enc.shouldEncodeElementDefault(descriptor, 18) || value.content != Movie.empty()) enc.encodeSerializableElement(descriptor, 18, ContentSerializer(), value.content)
            if (enc.shouldEncodeElementDefault(descriptor, 19) || value.startTime != "") enc.encodeStringElement(descriptor, 19, value.startTime)
            if (enc.shouldEncodeElementDefault(descriptor, 20) || value.duration != 0) enc.encodeIntElement(descriptor, 20, value.duration)

            // Closing the structure ends the object in the output; leaving it out would leave the
            // encoded object unterminated.
            enc.endStructure(descriptor)
        }
    }
}
