/*
 * Converts an API Movie into the UiMovie model, copying most fields directly and mapping nested
 * countries, actors, directors and genres through their own converters. License dates are parsed
 * with the shared date parser, and days to license start and end are computed from the parsed
 * values. Duration is converted from seconds to milliseconds.
 */
package ru.valnovia.apps.viju

import org.joda.time.DateTime
import ru.vellanix.apps.tv1000play.model.models.content.Movie

/**
 * Maps a [Movie] to a [UiMovie].
 */

fun Movie.toMovieModel(): UiMovie {
	// Any exception thrown while parsing is swallowed, and the fallback is today at midnight with
	// s(1) applied.
	val licenseStartDate: DateTime = try {
		ApiLocator.dateParser().parse(this.licenseStartDate)
	} catch (e: Exception) {
		DateTime().withTime(0, 0, 0, 0).s(1)
	}

	// The end date follows the same pattern, but its fallback applies r(1) instead of s(1).
	val licenseEndDate: DateTime = try {
		ApiLocator.dateParser().parse(this.licenseEndDate)
	} catch (e: Exception) {
		DateTime().withTime(0, 0, 0, 0).r(1)
	}

	return UiMovie(
		id = this.id,
		slug = this.slug,
		defaultMomentPlaylistId = this.defaultMomentPlaylistId,
		title = this.title,
		titleEn = this.titleEn,
		poster = this.poster,
		background = this.background,
		description = this.description,
		year = this.year,
		tagline = this.tagline,
		synopsis = this.synopsis,
		imdbRating = this.imdbRating,
		imdbRatingVoteCount = this.imdbRatingVoteCount,
		kinopoiskRating = this.kinopoiskRating,
		kinopoiskRatingVoteCount = this.kinopoiskRatingVoteCount,
		releaseDate = this.releaseDate,
		summary = this.summary,
		ageLimit = this.ageLimit,
		duration = TimeUtils.secondsToMillis(duration = this.duration),
		licenseStartDate = licenseStartDate,
		licenseEndDate = licenseEndDate,
		daysToLicenseStart = licenseStartDate.daysUntil(),
		daysToLicenseEnd = licenseEndDate.daysUntil(),
		availability = this.availability ?: "",
		countries = this.countries.map { it.toCountryData() },
		actors = this.actors.map { it.toActorData() },
		directors = this.directors.map { it.fromDirector() },
		genres = this.genres.map { it.toGenreDto() },
		inUserCollection = this.inUserCollection,
	)
}
