/*
 * Converts between ItemDetails and Episode in both directions, and JvmName exposes both functions
 * to Java as static methods of EpisodeMapper. toEpisode copies fields by position, turns the
 * license duration from seconds into milliseconds, formats the license dates as text, and maps
 * each nested list through the content, director and genre mappers. toDto reverses this by parsing
 * the text dates with ApiLocator.isoDateParser, and it builds a DateTime from the current time
 * whenever parsing throws.
 */
@file:JvmName("EpisodeMapper")

package ru.valnovia.apps.viju

import org.joda.time.DateTime
import ru.vellanix.apps.tv1000play.model.models.content.Actor
import ru.vellanix.apps.tv1000play.model.models.content.Director
import ru.vellanix.apps.tv1000play.model.models.content.Episode
import ru.vellanix.apps.tv1000play.model.models.content.Genre

fun ItemDetails.toEpisode(): Episode {
  return Episode(
    itemId,
    slug,
    defaultMomentPlaylistId,
    title,
    titleEn,
    poster,
    background,
    description,
    ageLimit,
    tagline,
    synopsis,
    rating,
    votesCount,
    popularity,
    sortOrder,
    releaseDate,
    summary,
    seasonNumber,
    DurationConverter.secondsToMillis(licenseDuration),
    DateConverter.formatDateTime(licenseStartDate),
    DateConverter.formatDateTime(licenseEndDate),
    availability,
    seasons.map { data -> ContentMapper.toCountry(data) },
    episodes.map { data: ActorDto -> ContentMapper.toActor(data) },
    clips.map { data: DirectorData -> DirectorMapper.toDirector(data) },
    trailers.map { data: GenreDto -> GenreMapper.genreDtoToGenre(data) },
    favorite,
    previewUrl,
    height
  )
}

fun Episode.toDto(height: Int): ItemDetails {
  // Any exception from parsing, such as a malformed date string, selects the fallback instead of
  // failing the whole conversion.
  val licenseStartDate: DateTime = try {
    ApiLocator.isoDateParser.get().parse(this.licenseStartDate)
  } catch (e: Exception) {
    DateTime().u(0, 0, 0, 0).s(1)
  }

  // The end date follows the same rule as the start date, but it uses its own fallback expression.
  val licenseEndDate: DateTime = try {
    ApiLocator.isoDateParser.get().parse(this.licenseEndDate)
  } catch (e: Exception) {
    DateTime().u(0, 0, 0, 0).r(1)
  }

  // The day counts are computed from the same DateTime values passed just before them, so a
  // fallback date also drives its day count.
  return ItemDetails(
    itemId,
    slug,
    defaultMomentPlaylistId,
    title,
    titleEn,
    poster,
    background,
    description,
    year,
    tagline,
    synopsis,
    imdbRating,
    imdbRatingVoteCount,
    kinopoiskRating,
    kinopoiskRatingVoteCount,
    releaseDate,
    summary,
    ageLimit,
    DurationConverter.secondsToMillis(duration),
    licenseStartDate,
    licenseEndDate,
    DateConverter.daysUntil(licenseStartDate),
    DateConverter.daysUntil(licenseEndDate),
    availability ?: "",
    countries.map { value -> ContentMapper.toCountryData(value) },
    actors.map { data: Actor -> ContentMapper.toActorData(data) },
    directors.map { data: Director -> DirectorMapper.fromDirector(data) },
    genres.map { data: Genre -> GenreMapper.toGenreDto(data) },
    inUserCollection,
    preview,
    height,
    number
  )
}
