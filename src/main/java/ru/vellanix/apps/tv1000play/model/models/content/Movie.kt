/*
 * Defines Movie, a data class of read-only properties that implements MovieContent, together with
 * a value that holds every default and a serializer object for it. Serializer keeps a descriptor
 * of 27 named elements, and each name's position is the index that d, e and c all use for the same
 * property. e writes a property only when its value differs from its default or w returns true for
 * its index. c either reads all 27 elements in order or takes whatever indices n yields until -1.
 * Anything not read falls back to the primary constructor's defaults, so Movie.empty() comes back
 * unchanged from a stream that holds no elements.
 */
package ru.vellanix.apps.tv1000play.model.models.content

import ru.valnovia.apps.viju.Content
import ru.valnovia.apps.viju.MovieContent
import ru.valnovia.apps.viju.Serializable
import ru.valnovia.apps.viju.d03
import ru.valnovia.apps.viju.de1
import ru.valnovia.apps.viju.im
import ru.valnovia.apps.viju.is3
import ru.valnovia.apps.viju.UnknownFieldException
import ru.valnovia.apps.viju.m51
import kotlinx.serialization.descriptors.SerialDescriptor
import ru.valnovia.apps.viju.qs1
import ru.valnovia.apps.viju.r52
import ru.valnovia.apps.viju.s44
import ru.valnovia.apps.viju.si0
import ru.valnovia.apps.viju.ta
import ru.valnovia.apps.viju.vw1
import ru.valnovia.apps.viju.yv0

/**
 * Every one of the 27 properties overrides a MovieContent member and has a default (empty string,
 * zero, null, empty list or false), so Movie() with no arguments is valid and equals
 * Movie.empty(). As a data class, two Movie values are equal when all 27 properties are equal,
 * with lists compared by content.
 */
@Serializable
data class Movie(
    override val defaultMomentPlaylistId: String = "",
    override val id: String = "",
    override val slug: String = "",
    override val title: String = "",
    override val titleEn: String = "",
    override val poster: String = "",
    override val background: String = "",
    override val description: String = "",
    override val year: Int = 0,
    override val tagline: String = "",
    override val synopsis: String = "",
    override val imdbRating: Float = 0.0f,
    override val imdbRatingVoteCount: Int = 0,
    override val kinopoiskRating: Float = 0.0f,
    override val kinopoiskRatingVoteCount: Int = 0,
    override val releaseDate: String = "",
    override val summary: String = "",
    override val ageLimit: Int = 0,
    override val duration: Long = 0,
    override val licenseStartDate: String? = null,
    override val licenseEndDate: String? = null,
    override val availability: String? = null,
    override val countries: List<Country> = emptyList(),
    override val actors: List<Actor> = emptyList(),
    override val directors: List<Director> = emptyList(),
    override val genres: List<Genre> = emptyList(),
    override val inUserCollection: Boolean = false
) : MovieContent {

    /**
     * A movie as the sample data (createPulpFictionMovie, createShawshankMovie) describes it:
     * [title] is the original (English) title and [translatedTitle] the localized one shown in the
     * app, [quote] the tagline, [durationSeconds] the running time in seconds. The sample values
     * under [durationMinutes] (18, 16) are the films' age ratings, so that is where they go.
     */
    constructor(
        id: String,
        title: String,
        translatedTitle: String,
        poster: String,
        background: String,
        description: String,
        productionYear: Int,
        quote: String,
        imdbRating: Float,
        imdbVoteCount: Int,
        kinopoiskRating: Float,
        kinopoiskVoteCount: Int,
        releaseDate: String,
        durationMinutes: Int,
        durationSeconds: Long,
        genres: List<Genre>,
        isFavorite: Boolean = false,
    ) : this(
        id = id,
        title = translatedTitle,
        titleEn = title,
        poster = poster,
        background = background,
        description = description,
        year = productionYear,
        tagline = quote,
        imdbRating = imdbRating,
        imdbRatingVoteCount = imdbVoteCount,
        kinopoiskRating = kinopoiskRating,
        kinopoiskRatingVoteCount = kinopoiskVoteCount,
        releaseDate = releaseDate,
        ageLimit = durationMinutes,
        duration = durationSeconds,
        genres = genres,
        inUserCollection = isFavorite,
    )

    companion object {
        // Spells out every default of the primary constructor by hand, so the result equals
        // Movie(). If a default changes in the constructor, it has to change here and in the elvis
        // fallbacks at the end of Serializer.c as well, or empty() and the result of decoding an
        // empty input will stop agreeing.
        fun empty() = Movie(
            defaultMomentPlaylistId = "",
            id = "",
            slug = "",
            title = "",
            titleEn = "",
            poster = "",
            background = "",
            description = "",
            year = 0,
            tagline = "",
            synopsis = "",
            imdbRating = 0.0f,
            imdbRatingVoteCount = 0,
            kinopoiskRating = 0.0f,
            kinopoiskRatingVoteCount = 0,
            releaseDate = "",
            summary = "",
            ageLimit = 0,
            duration = 0,
            licenseStartDate = null,
            licenseEndDate = null,
            availability = null,
            countries = emptyList(),
            actors = emptyList(),
            directors = emptyList(),
            genres = emptyList(),
            inUserCollection = false
        )

        // Hands out the single Serializer object typed as vw1<Movie>, so each call returns that
        // same instance.
        fun serializer(): vw1<Movie> = Serializer
    }

    /**
     * Works entirely through the shared descriptor: every write in e and every read in c passes it
     * together with an element index from 0 to 26.
     */
    object Serializer : de1<Movie> {

        /**
         * The element names are the snake_case wire names, not the property names, and
         * license_date_start and license_date_end belong to licenseStartDate and licenseEndDate.
         * The order of the m calls fixes the indices: default_moment_playlist_id is 0 and
         * in_user_collection is 26. The 27 passed to d03 equals the number of names, and every
         * name is added with true as its second argument.
         */
        private val descriptor: SerialDescriptor =
            d03("ru.vellanix.apps.tv1000play.model.models.content.Movie", this, 27).apply {
                m("default_moment_playlist_id", true)
                m("id", true)
                m("slug", true)
                m("title", true)
                m("title_en", true)
                m("poster", true)
                m("background", true)
                m("description", true)
                m("year", true)
                m("tagline", true)
                m("synopsis", true)
                m("imdb_rating", true)
                m("imdb_rating_vote_count", true)
                m("kinopoisk_rating", true)
                m("kinopoisk_rating_vote_count", true)
                m("release_date", true)
                m("summary", true)
                m("age_limit", true)
                m("duration", true)
                m("license_date_start", true)
                m("license_date_end", true)
                m("availability", true)
                m("countries", true)
                m("actors", true)
                m("directors", true)
                m("genres", true)
                m("in_user_collection", true)
            }

        /**
         * Returns the one descriptor instance built above rather than a new one, which is the same
         * object that e and c hand to the encoder and decoder.
         */
        override fun a(): SerialDescriptor = descriptor

        /**
         * Lists one element serializer per descriptor index, in the same order. Position 18 is
         * r52.a for the Long duration, positions 19 to 21 wrap the string serializer for the three
         * nullable strings, and 22 to 25 are built from the Country, Actor, Director and Genre
         * serializers. Position 26 is im.a_4 for the Boolean. Adding or moving a field means
         * moving its entry here, in the descriptor and in e and c.
         */
        override fun d(): Array<vw1<*>> {
            val stringSerializer = s44.a
            val intSerializer = qs1.a
            val floatSerializer = m51.a
            return arrayOf<vw1<*>>(
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                intSerializer,
                stringSerializer,
                stringSerializer,
                floatSerializer,
                intSerializer,
                floatSerializer,
                intSerializer,
                stringSerializer,
                stringSerializer,
                intSerializer,
                r52.a,
                is3.o(stringSerializer),
                is3.o(stringSerializer),
                is3.o(stringSerializer),
                ta(Country.Serializer, 0),
                ta(Actor.Serializer, 0),
                ta(Director.Serializer, 0),
                ta(Genre.Serializer, 0),
                im.a_4
            )
        }

        /**
         * Writes each property with the call that matches its type: s for strings, x for ints, e
         * for floats, B for the Long duration, u for the nullable strings, v for the lists and m
         * for the Boolean.
         */
        override fun e(encoder: yv0, value: Movie) {
            encoder.c(descriptor).run {
                // An element is skipped when it still holds its default and w(descriptor, i)
                // returns false. For example, Movie(year = 1994) with w false at every index
                // produces only x(descriptor, 8, 1994) and then b(descriptor), while Movie.empty()
                // produces only b.
                if (w(descriptor, 0) || value.defaultMomentPlaylistId != "")
                    s(descriptor, 0, value.defaultMomentPlaylistId)
                if (w(descriptor, 1) || value.id != "")
                    s(descriptor, 1, value.id)
                if (w(descriptor, 2) || value.slug != "")
                    s(descriptor, 2, value.slug)
                if (w(descriptor, 3) || value.title != "")
                    s(descriptor, 3, value.title)
                if (w(descriptor, 4) || value.titleEn != "")
                    s(descriptor, 4, value.titleEn)
                if (w(descriptor, 5) || value.poster != "")
                    s(descriptor, 5, value.poster)
                if (w(descriptor, 6) || value.background != "")
                    s(descriptor, 6, value.background)
                if (w(descriptor, 7) || value.description != "")
                    s(descriptor, 7, value.description)
                if (w(descriptor, 8) || value.year != 0)
                    x(descriptor, 8, value.year)
                if (w(descriptor, 9) || value.tagline != "")
                    s(descriptor, 9, value.tagline)
                if (w(descriptor, 10) || value.synopsis != "")
                    s(descriptor, 10, value.synopsis)
                // The ratings are compared against 0.0f with equals, so a rating of 7.5f is
                // written at index 11, while a rating of exactly 0.0f is left out unless w returns
                // true for that index.
                if (w(descriptor, 11) || !value.imdbRating.equals(0.0f))
                    e(descriptor, 11, value.imdbRating)
                if (w(descriptor, 12) || value.imdbRatingVoteCount != 0)
                    x(descriptor, 12, value.imdbRatingVoteCount)
                if (w(descriptor, 13) || !value.kinopoiskRating.equals(0.0f))
                    e(descriptor, 13, value.kinopoiskRating)
                if (w(descriptor, 14) || value.kinopoiskRatingVoteCount != 0)
                    x(descriptor, 14, value.kinopoiskRatingVoteCount)
                if (w(descriptor, 15) || value.releaseDate != "")
                    s(descriptor, 15, value.releaseDate)
                if (w(descriptor, 16) || value.summary != "")
                    s(descriptor, 16, value.summary)
                if (w(descriptor, 17) || value.ageLimit != 0)
                    x(descriptor, 17, value.ageLimit)
                if (w(descriptor, 18) || value.duration != 0L)
                    B(descriptor, 18, value.duration)
                // For the three nullable strings the default is null. When w returns true, a null
                // value is still handed to u along with s44.a.
                if (w(descriptor, 19) || value.licenseStartDate != null)
                    u(descriptor, 19, s44.a, value.licenseStartDate)
                if (w(descriptor, 20) || value.licenseEndDate != null)
                    u(descriptor, 20, s44.a, value.licenseEndDate)
                if (w(descriptor, 21) || value.availability != null)
                    u(descriptor, 21, s44.a, value.availability)
                // Lists compare by content, so any empty list counts as the default and is
                // skipped. A list holding one Country is passed whole to v along with a freshly
                // built list serializer.
                if (w(descriptor, 22) || value.countries != emptyList<Country>())
                    v(descriptor, 22, ta(Country.Serializer, 0), value.countries)
                if (w(descriptor, 23) || value.actors != emptyList<Actor>())
                    v(descriptor, 23, ta(Actor.Serializer, 0), value.actors)
                if (w(descriptor, 24) || value.directors != emptyList<Director>())
                    v(descriptor, 24, ta(Director.Serializer, 0), value.directors)
                if (w(descriptor, 25) || value.genres != emptyList<Genre>())
                    v(descriptor, 25, ta(Genre.Serializer, 0), value.genres)
                // The flag is written only when it is true or when w returns true, because false
                // is its default.
                if (w(descriptor, 26) || value.inUserCollection)
                    m(descriptor, 26, value.inUserCollection)
                // b(descriptor) runs once after all 27 checks, whether or not any element was
                // written.
                b(descriptor)
            }
        }

        /**
         * Fills one nullable local per property, calls b on the structure, and only then builds
         * the Movie. Starting every local at null is what lets the final step tell an element that
         * never arrived from one that did.
         */
        override fun c(decoder: si0): Movie {

            var defaultMomentPlaylistId: String? = null
            var id: String? = null
            var slug: String? = null
            var title: String? = null
            var titleEn: String? = null
            var poster: String? = null
            var background: String? = null
            var description: String? = null
            var year: Int? = null
            var tagline: String? = null
            var synopsis: String? = null
            var imdbRating: Float? = null
            var imdbRatingVoteCount: Int? = null
            var kinopoiskRating: Float? = null
            var kinopoiskRatingVoteCount: Int? = null
            var releaseDate: String? = null
            var summary: String? = null
            var ageLimit: Int? = null
            var duration: Long? = null
            var licenseStartDate: String? = null
            var licenseEndDate: String? = null
            var availability: String? = null
            var countries: List<Country>? = null
            var actors: List<Actor>? = null
            var directors: List<Director>? = null
            var genres: List<Genre>? = null
            var inUserCollection: Boolean? = null

            decoder.c(descriptor).run {

                // z() chooses between two paths. When it returns true, every index from 0 to 26 is
                // read exactly once, in descriptor order, and n is never called. Otherwise the
                // loop below asks n for each index.
                if (z()) {
                    defaultMomentPlaylistId = y(descriptor, 0)
                    id = y(descriptor, 1)
                    slug = y(descriptor, 2)
                    title = y(descriptor, 3)
                    titleEn = y(descriptor, 4)
                    poster = y(descriptor, 5)
                    background = y(descriptor, 6)
                    description = y(descriptor, 7)
                    year = j(descriptor, 8)
                    tagline = y(descriptor, 9)
                    synopsis = y(descriptor, 10)
                    imdbRating = s(descriptor, 11)
                    imdbRatingVoteCount = j(descriptor, 12)
                    kinopoiskRating = s(descriptor, 13)
                    kinopoiskRatingVoteCount = j(descriptor, 14)
                    releaseDate = y(descriptor, 15)
                    summary = y(descriptor, 16)
                    ageLimit = j(descriptor, 17)
                    duration = e(descriptor, 18)
                    // In this path the nullable strings and the lists pass null as the last
                    // argument to B and F, whereas the loop passes the value already held for that
                    // index.
                    licenseStartDate =
                        B(descriptor, 19, s44.a, null)
                    licenseEndDate = B(descriptor, 20, s44.a, null)
                    availability = B(descriptor, 21, s44.a, null)
                    countries = F(
                        descriptor,
                        22,
                        ta(Country.Serializer, 0),
                        null
                    )
                    actors = F(descriptor, 23, ta(Actor.Serializer, 0), null)
                    directors = F(
                        descriptor,
                        24,
                        ta(Director.Serializer, 0),
                        null
                    )
                    genres = F(descriptor, 25, ta(Genre.Serializer, 0), null)
                    inUserCollection = v(descriptor, 26)
                } else {

                    while (true) {
                        // Fields may come in any order and any of them may be missing. A repeated
                        // scalar keeps the last value read. Any index other than -1 or 0..26
                        // throws UnknownFieldException with that index.
                        when (val index = n(descriptor)) {
                            // -1 marks the end of the structure
                            -1 -> break
                            0 -> defaultMomentPlaylistId = y(descriptor, 0)
                            1 -> id = y(descriptor, 1)
                            2 -> slug = y(descriptor, 2)
                            3 -> title = y(descriptor, 3)
                            4 -> titleEn = y(descriptor, 4)
                            5 -> poster = y(descriptor, 5)
                            6 -> background = y(descriptor, 6)
                            7 -> description = y(descriptor, 7)
                            8 -> year = j(descriptor, 8)
                            9 -> tagline = y(descriptor, 9)
                            10 -> synopsis = y(descriptor, 10)
                            11 -> imdbRating = s(descriptor, 11)
                            12 -> imdbRatingVoteCount = j(descriptor, 12)
                            13 -> kinopoiskRating = s(descriptor, 13)
                            14 -> kinopoiskRatingVoteCount = j(descriptor, 14)
                            15 -> releaseDate = y(descriptor, 15)
                            16 -> summary = y(descriptor, 16)
                            17 -> ageLimit = j(descriptor, 17)
                            18 -> duration = e(descriptor, 18)
                            // Here the local's current value is handed back to B, and to F for the
                            // lists below, so a repeated index passes the value from its earlier
                            // occurrence instead of null.
                            19 -> licenseStartDate =
                                B(descriptor, 19, s44.a, licenseStartDate)
                            20 -> licenseEndDate =
                                B(descriptor, 20, s44.a, licenseEndDate)
                            21 -> availability =
                                B(descriptor, 21, s44.a, availability)
                            22 -> countries = F(
                                descriptor,
                                22,
                                ta(Country.Serializer, 0),
                                countries
                            )
                            23 -> actors =
                                F(descriptor, 23, ta(Actor.Serializer, 0), actors)
                            24 -> directors = F(
                                descriptor,
                                24,
                                ta(Director.Serializer, 0),
                                directors
                            )
                            25 -> genres =
                                F(descriptor, 25, ta(Genre.Serializer, 0), genres)
                            26 -> inUserCollection = v(descriptor, 26)
                            else -> throw UnknownFieldException(index)
                        }
                    }
                }

                // break leaves only the while loop, so b(descriptor) runs after either path and
                // before any Movie is built. An exception from a read, or the
                // UnknownFieldException above, skips it.
                b(descriptor)
            }

            // Every element that was never read takes the same default as the primary constructor.
            // For example, input holding only id "42" and year 1994 gives Movie(id = "42", year =
            // 1994), with every other string empty, numbers zero, lists empty and inUserCollection
            // false. The three nullable strings have no fallback and stay null when absent.
            return Movie(
                defaultMomentPlaylistId = defaultMomentPlaylistId ?: "",
                id = id ?: "",
                slug = slug ?: "",
                title = title ?: "",
                titleEn = titleEn ?: "",
                poster = poster ?: "",
                background = background ?: "",
                description = description ?: "",
                year = year ?: 0,
                tagline = tagline ?: "",
                synopsis = synopsis ?: "",
                imdbRating = imdbRating ?: 0.0f,
                imdbRatingVoteCount = imdbRatingVoteCount ?: 0,
                kinopoiskRating = kinopoiskRating ?: 0.0f,
                kinopoiskRatingVoteCount = kinopoiskRatingVoteCount ?: 0,
                releaseDate = releaseDate ?: "",
                summary = summary ?: "",
                ageLimit = ageLimit ?: 0,
                duration = duration ?: 0,
                licenseStartDate = licenseStartDate,
                licenseEndDate = licenseEndDate,
                availability = availability,
                countries = countries ?: emptyList(),
                actors = actors ?: emptyList(),
                directors = directors ?: emptyList(),
                genres = genres ?: emptyList(),
                inUserCollection = inUserCollection ?: false
            )
        }
    }
}
