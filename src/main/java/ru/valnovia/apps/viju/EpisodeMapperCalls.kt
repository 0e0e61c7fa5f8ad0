package ru.valnovia.apps.viju

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat
import ru.vellanix.apps.tv1000play.model.models.content.Actor
import ru.vellanix.apps.tv1000play.model.models.content.Country
import ru.vellanix.apps.tv1000play.model.models.content.Director
import ru.vellanix.apps.tv1000play.model.models.content.Episode

/*
 * The names the episode mapper (EpisodeMapper.kt) and the movie mapper use, over joda-time and
 * the UI models.
 */

/** An actor as the UI models keep it. */
typealias ActorDto = UiActor

/** A director as the UI models keep it. */
typealias DirectorData = UserProfile

/** Parses the backend's ISO 8601 dates (e.g. 2023-05-01T00:00:00+03:00) into joda dates. */
class IsoDateParser(private val formatter: DateTimeFormatter) {
    /** Throws for a missing or malformed date. */
    fun parse(text: String?): DateTime = formatter.parseDateTime(requireNotNull(text))
}

/** The date parsers of the API layer, one per thread. */
object ApiLocator {
    @JvmField
    val isoDateParser: ThreadLocal<IsoDateParser> =
        ThreadLocal.withInitial { IsoDateParser(ISODateTimeFormat.dateTimeParser().withOffsetParsed()) }

    @JvmField
    val dateTimeParser: ThreadLocal<IsoDateParser> = isoDateParser

    @JvmStatic
    fun dateParser(): IsoDateParser = isoDateParser.get()
}

/** Dates of the UI models as the backend writes them, and days counted to them. */
object DateConverter {
    /** [date] in ISO 8601 (the form ApiLocator parses back). */
    @JvmStatic
    fun formatDateTime(date: DateTime): String = date.toString(ISODateTimeFormat.dateTime())

    /** Whole days from the start of today until [date]; negative when it has passed. */
    @JvmStatic
    fun daysUntil(date: DateTime): Int =
        Days.daysBetween(DateTime().withTimeAtStartOfDay(), date.withTimeAtStartOfDay()).days
}

/** Directors between the backend and the UI models; image urls of the backend's pictures. */
object DirectorMapper {
    @JvmStatic
    fun toDirector(director: UserProfile): Director =
        Director(director.id, director.firstName, director.lastName, director.photoUrl)

    @JvmStatic
    fun fromDirector(director: Director): UserProfile =
        UserProfile(director.id, director.firstName, director.lastName, director.photoUrl)

    /**
     * [url] sized to [width] x [height] (buildImageUrl); bit 1 of [defaults] leaves the width
     * out, bit 2 the height (the compiled default-argument mask).
     */
    @JvmStatic
    fun buildImageUrl(url: String, width: Int, height: Int, defaults: Int): String =
        url.buildImageUrl(
            if (defaults and 1 != 0) 0 else width,
            if (defaults and 2 != 0) 0 else height
        )
}

/** A country of the UI models as the backend's (CountryMapper.toCountry). */
fun ContentMapper.toCountry(country: CodeTitle): Country = CountryMapper.toCountry(country)

/** An actor of the UI models as the backend's (CountryMapper.toActor). */
fun ContentMapper.toActor(actor: UiActor): Actor = CountryMapper.toActor(actor)

/** A backend actor as the UI models keep it (CountryMapper.toActorData). */
fun ContentMapper.toActorData(actor: Actor): UiActor = CountryMapper.toActorData(actor)

/** The episode's id under the UI model's name. */
val Episode.itemId: String get() = id

/** joda DateTime.withTime under its shrunk name. */
fun DateTime.u(hour: Int, minute: Int, second: Int, millis: Int): DateTime = withTime(hour, minute, second, millis)

/** joda DateTime.minusDays under its shrunk name (the fallback licence start: before today). */
fun DateTime.s(days: Int): DateTime = minusDays(days)

/** joda DateTime.plusDays under its shrunk name (the fallback licence end: after today). */
fun DateTime.r(days: Int): DateTime = plusDays(days)
