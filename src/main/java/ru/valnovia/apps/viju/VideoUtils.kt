/*
 * Conversion and formatting helpers for video content. Playback-side ProgramContent subtypes are
 * mapped into VideoContent models and back, and dates are printed as ISO strings or counted in
 * days. Smaller helpers read a theme attribute, build placeholder items, report missing serialized
 * fields and walk a fragment manager. Either mapping direction throws IllegalStateException for
 * unsupported types.
 */
package ru.valnovia.apps.viju

import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.format.ISODateTimeFormat
import ru.vellanix.apps.tv1000play.model.models.content.Episode
import ru.vellanix.apps.tv1000play.model.models.content.Movie
import ru.vellanix.apps.tv1000play.model.models.content.Season
import ru.vellanix.apps.tv1000play.model.models.content.Serial

/**
 * The placeholder uses the same id for the item and its card, together with an empty string, a
 * false flag and the given ratio.
 */
fun createPlaceholderItem(id: String?, ratio: Float): ContentItem =
    ContentItem(id, card = ContentCard(id, "", false, CardRatio(ratio)))

/**
 * Reads the boolean attribute from the context's theme. The TypedArray is recycled on both paths,
 * and a missing value throws instead of defaulting to false.
 */
fun isOnlyPortraitAttr(context: Context): Boolean =
    context.obtainStyledAttributes(intArrayOf(R.attr.isOnlyPortrait)).run {
        if (!hasValue(0)) {
            recycle()
            throw Resources.NotFoundException("Resource with name = ${context.resources.getResourceName(R.attr.isOnlyPortrait)} is not defined")
        }
        val result = getBoolean(0, false)
        recycle()
        result
    }

/**
 * Throws with the names of the fields that are required but not present.
 */
fun throwMissingFieldsException(presentFields: Int, requiredFields: Int, descriptor: FieldDescriptor) {
    val missingFields = ArrayList<String>()
    // Bits set in requiredFields but clear in presentFields. For example, required 0b111 and
    // present 0b101 give 0b010, so only elementNames[1] is reported. ushr also shifts the sign bit
    // down, so all 32 positions are checked.
    var missingBits = requiredFields and presentFields.inv()
    for (index in 0 until 32) {
        if (missingBits and 1 != 0) {
            missingFields.add((descriptor as GeneratedFieldDescriptor).elementNames[index])
        }
        missingBits = missingBits ushr 1
    }
    throw MissingFieldsException(missingFields, (descriptor as GeneratedFieldDescriptor).typeName)
}

/**
 * Durations are converted from milliseconds to seconds and license dates become ISO strings, while
 * countries, people and genres are converted element by element. A serial's seasons are mapped
 * into Season objects with their nested items converted through toEpisode, and ItemDetails becomes
 * an episode directly.
 */
fun ProgramContent.toVideo(): VideoContent =
    when (this) {
        is UiMovie -> Movie(
            defaultMomentPlaylistId, id, slug, title, titleEn, poster, background,
            description, year, tagline, synopsis, imdbRating, imdbRatingVoteCount,
            kinopoiskRating, kinopoiskRatingVoteCount, releaseDate, summary, ageLimit,
            DurationConverter.millisToSeconds(duration), licenseStartDate.formatDateTime(), licenseEndDate.formatDateTime(),
            availability, countries.map { it.toCountry() }, actors.map { it.toActor() },
            directors.map { it.toDirector() }, genres.map { it.toGenre() }, inUserCollection
        )

        is UiSerial -> Serial(
            id, slug, defaultMomentPlaylistId, title, titleEn, poster, background,
            description, year, tagline, synopsis, imdbRating, imdbRatingVoteCount,
            kinopoiskRating, kinopoiskRatingVoteCount, releaseDate, summary, ageLimit,
            DurationConverter.millisToSeconds(duration), licenseStartDate.formatDateTime(), licenseEnd.formatDateTime(),
            availability, countries.map { it.toCountry() }, actors.map { it.toActor() },
            directors.map { it.toDirector() }, genres.map { it.toGenre() }, seasons.map {
                Season(
                    it.id, it.slug, it.defaultMomentPlaylistId, it.title, it.titleEn, it.poster,
                    it.background, it.description, it.year, it.tagline, it.synopsis,
                    it.rating, it.votesCount, it.averageScore, it.ratingCount, it.releaseDate,
                    it.summary, it.minAge,
                    DurationConverter.millisToSeconds(it.durationMillis), it.licenseStartDate.formatDateTime(), it.licenseEndDate.formatDateTime(),
                    it.availability, it.categories.map { country -> country.toCountry() },
                    it.persons.map { actor -> actor.toActor() },
                    it.images.map { director -> director.toDirector() },
                    it.seasons.map { genre -> genre.toGenre() }, it.isFavorite, it.position,
                    it.offers.map { episode -> episode.toEpisode() }
                )
            },
            inUserCollection
        )

        is ItemDetails -> toEpisode()

        else -> throw IllegalStateException("Current video [$this] not support!")
    }

/**
 * forceZeroPosition is passed on only for Serial; Episode always gets 0.
 */
fun VideoContent.toPlaybackItem(forceZeroPosition: Boolean = true): ProgramContent =
    when (this) {
        is Movie -> toPlaybackMovie()

        is Serial -> toPlaybackDegreeSerial(forceZeroPosition)

        is Episode -> toPlaybackEpisode(0)

        else -> throw IllegalStateException("Current video [$this] not support!")
    }

/**
 * toPlaybackItem as Java callers reach it with its default: bit 0 of mask takes the default
 * forceZeroPosition (true) instead of the passed one.
 */
fun toVideo(content: VideoContent, forceZeroPosition: Boolean, mask: Int): ProgramContent =
    content.toPlaybackItem(if (mask and 1 != 0) true else forceZeroPosition)

/**
 * Prints with the full ISO pattern: date, time with milliseconds, and zone offset.
 */
fun DateTime.formatDateTime(): String = ISODateTimeFormat.dateTime().withOffsetParsed().print(this)

/**
 * @return number of days until this date
 */
fun DateTime.daysUntil(): Int {
    // The difference is measured from the current time at the call. Full days are truncated toward
    // zero, and 1 is added whenever the date lies ahead, so 1.5 days ahead gives 2, 0.2 days ahead
    // gives 1, and 1.5 days past gives -1.
    val millis = this.millis - DateTime().millis
    val tail = if (millis > 0) 1 else 0
    return Duration(millis).millis.div(86_400_000).toInt() + tail
}

/**
 * use this to remove all currently attached fragments
 */
fun FragmentManager.removeAllFragments() {
    // Walks the manager's current fragments, opening a separate transaction for each one, passing
    // the fragment to q and then calling j.
    fragments.forEach {
        val fragment = it
        beginTransaction().apply {
            q(fragment)
        }.j()
    }
}
