package ru.valnovia.apps.viju

import org.joda.time.DateTime
import ru.vellanix.apps.tv1000play.model.models.content.Actor
import ru.vellanix.apps.tv1000play.model.models.content.Country
import ru.vellanix.apps.tv1000play.model.models.content.Director
import ru.vellanix.apps.tv1000play.model.models.content.Episode
import ru.vellanix.apps.tv1000play.model.models.content.Genre
import ru.vellanix.apps.tv1000play.model.models.content.Movie
import ru.vellanix.apps.tv1000play.model.models.content.Season
import ru.vellanix.apps.tv1000play.model.models.content.Serial

/*
 * The movie and the serial of the content API as the card shows them: the movie (UiMovie), the
 * serial (UiSerial), its seasons (UiContent) and their episodes (ItemDetails).
 */

/**
 * A licence date of the API (ISO 8601); a missing or unreadable start counts from the start of
 * today, a missing or unreadable end runs to the start of tomorrow.
 */
private fun licenseDate(value: String?, fallbackDays: Int): DateTime = try {
    DateTime.parse(value)
} catch (e: Exception) {
    DateTime().withTimeAtStartOfDay().plusDays(fallbackDays)
}

private fun Country.toCodeTitle(): CodeTitle = CodeTitle(code.orEmpty(), title)

private fun Actor.toUiActor(): UiActor = UiActor(id, firstName, lastName, photoUrl)

private fun Director.toUserProfile(): UserProfile = UserProfile(id, firstName, lastName, photoUrl)

private fun Genre.toGenreModel(): GenreModel = GenreModel(id, title, slug, genreId, translit, color, image)

/**
 * The episode, with the number of its season ([seasonNumber]) kept beside it; durations in
 * milliseconds.
 */
fun Episode.toUiEpisode(seasonNumber: Int): ItemDetails {
    val licenseStart = licenseDate(licenseStartDate, 0)
    val licenseEnd = licenseDate(licenseEndDate, 1)
    return ItemDetails(
        id = id,
        slug = slug,
        defaultMomentPlaylistId = defaultMomentPlaylistId,
        title = title,
        titleEn = titleEn,
        poster = poster,
        background = background,
        description = description,
        ageLimit = ageLimit,
        tagline = tagline,
        synopsis = synopsis,
        rating = imdbRating,
        votesCount = imdbRatingVoteCount,
        popularity = kinopoiskRating,
        sortOrder = kinopoiskRatingVoteCount,
        releaseDate = releaseDate,
        summary = summary,
        seasonNumber = this.seasonNumber,
        licenseDuration = DurationConverter.secondsToMillis(duration),
        licenseStartDate = licenseStart,
        licenseEndDate = licenseEnd,
        minAge = licenseStart.daysUntil(),
        maxAge = licenseEnd.daysUntil(),
        availability = availability.orEmpty(),
        seasons = countries.map { it.toCodeTitle() },
        episodes = actors.map { it.toUiActor() },
        clips = directors.map { it.toUserProfile() },
        trailers = genres.map { it.toGenreModel() },
        favorite = inUserCollection,
        preview = preview,
        width = seasonNumber,
        height = number,
    )
}

/** The season with its episodes. */
fun Season.toUiSeason(): UiContent {
    val licenseStart = licenseDate(licenseStartDate, 0)
    val licenseEnd = licenseDate(licenseEndDate, 1)
    return UiContent(
        id = id,
        slug = slug,
        defaultMomentPlaylistId = defaultMomentPlaylistId,
        title = title,
        titleEn = titleEn,
        poster = poster,
        background = background,
        description = description,
        minAge = ageLimit,
        tagline = tagline,
        synopsis = synopsis,
        rating = imdbRating,
        votesCount = imdbRatingVoteCount,
        averageScore = kinopoiskRating,
        ratingCount = kinopoiskRatingVoteCount,
        releaseDate = releaseDate,
        summary = summary,
        year = year,
        durationMillis = DurationConverter.secondsToMillis(duration),
        licenseStartDate = licenseStart,
        licenseEndDate = licenseEnd,
        ratingCode = licenseStart.daysUntil(),
        seasonsCount = licenseEnd.daysUntil(),
        availability = availability.orEmpty(),
        categories = countries.map { it.toCodeTitle() },
        persons = actors.map { it.toUiActor() },
        images = directors.map { it.toUserProfile() },
        seasons = genres.map { it.toGenreModel() },
        isFavorite = inUserCollection,
        position = number,
        offers = episodes.map { it.toUiEpisode(number) },
    )
}

/**
 * The serial with its seasons; the serial's own fields are read through its content fields
 * (Serial keeps them private).
 */
fun Serial.toUiSerial(): UiSerial {
    val licenseStart = licenseDate(licenseStartDate, 0)
    val licenseEnd = licenseDate(trailerUrl, 1)
    return UiSerial(
        id = id,
        slug = creator.orEmpty(),
        defaultMomentPlaylistId = ageRating.orEmpty(),
        title = title,
        titleEn = imageUrl.orEmpty(),
        poster = category.orEmpty(),
        background = studio.orEmpty(),
        description = description,
        year = year,
        tagline = coverUrl.orEmpty(),
        synopsis = posterUrl.orEmpty(),
        imdbRating = userRating,
        imdbRatingVoteCount = imdbRatingVoteCount,
        kinopoiskRating = rating,
        kinopoiskRatingVoteCount = kinopoiskRatingVoteCount,
        releaseDate = language.orEmpty(),
        summary = genreLabel.orEmpty(),
        ageLimit = ageLimit,
        duration = DurationConverter.secondsToMillis(releaseTime),
        licenseStartDate = licenseStart,
        licenseEndDate = licenseEnd,
        daysToLicenseStart = licenseStart.daysUntil(),
        daysToLicenseEnd = licenseEnd.daysUntil(),
        availability = originalTitle.orEmpty(),
        countries = countries.map { it.toCodeTitle() },
        actors = actors.map { it.toUiActor() },
        directors = directors.map { it.toUserProfile() },
        genres = genres.map { it.toGenreModel() },
        inUserCollection = isFree,
        seasons = seasonList.map { it.toUiSeason() },
    )
}

/** The movie as the card shows it. */
fun Movie.toUiMovie(): UiMovie {
    val licenseStart = licenseDate(licenseStartDate, 0)
    val licenseEnd = licenseDate(licenseEndDate, 1)
    return UiMovie(
        id = id,
        slug = slug,
        defaultMomentPlaylistId = defaultMomentPlaylistId,
        title = title,
        titleEn = titleEn,
        poster = poster,
        background = background,
        description = description,
        year = year,
        tagline = tagline,
        synopsis = synopsis,
        imdbRating = imdbRating,
        imdbRatingVoteCount = imdbRatingVoteCount,
        kinopoiskRating = kinopoiskRating,
        kinopoiskRatingVoteCount = kinopoiskRatingVoteCount,
        releaseDate = releaseDate,
        summary = summary,
        ageLimit = ageLimit,
        duration = DurationConverter.secondsToMillis(duration),
        licenseStartDate = licenseStart,
        licenseEndDate = licenseEnd,
        daysToLicenseStart = licenseStart.daysUntil(),
        daysToLicenseEnd = licenseEnd.daysUntil(),
        availability = availability.orEmpty(),
        countries = countries.map { it.toCodeTitle() },
        actors = actors.map { it.toUiActor() },
        directors = directors.map { it.toUserProfile() },
        genres = genres.map { it.toGenreModel() },
        inUserCollection = inUserCollection,
    )
}

/** The movie as a catalog item shows it. */
fun Movie.toDetails(): UiMovie = toUiMovie()

/** The serial as a catalog item shows it. */
fun Serial.toDetailsDefault(): UiSerial = toUiSerial()
