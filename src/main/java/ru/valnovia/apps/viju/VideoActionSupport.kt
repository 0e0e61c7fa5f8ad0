package ru.valnovia.apps.viju

/*
 * What the card's similar-content click handler (VideoActionHandler) reads: the kind of the
 * clicked content, the card's mode, and the way to the clicked content's card.
 */

/**
 * The kind of a content item, and the card kind ([contentKind]) it opens as.
 */
enum class VideoKind(val contentKind: ContentKind) {
    MOVIE(ContentKind.MOVIE),
    SERIES(ContentKind.SERIAL),
    SEASON(ContentKind.SEASON),
    EPISODE(ContentKind.EPISODE),
}

/** The content's kind: a serial, a season, an episode, else a movie. */
val ProgramContent.kind: VideoKind
    get() = when (this) {
        is UiSerial -> VideoKind.SERIES
        is UiContent -> VideoKind.SEASON
        is ItemDetails -> VideoKind.EPISODE
        else -> VideoKind.MOVIE
    }

fun ProgramContent.getId(): String = id

fun ProgramContent.getTitle(): String = title

/** The card screen's modes: opened for a movie or for a serial. */
object CardMovieParams {
    enum class Mode { FROM_MOVIE, FROM_SERIES }
}

/** The card's mode: a serial card (the kinds shown as a serial) or a movie card. */
fun CardMovieViewModel.Params.mode(): CardMovieParams.Mode =
    if (contentType() == ContentKind.SERIAL) CardMovieParams.Mode.FROM_SERIES else CardMovieParams.Mode.FROM_MOVIE

/** What the card's events are about: the title of the card's content. */
val CardMovieViewModel.Params.contextData: String
    get() = videoName

/**
 * Opens the card of [contentId] (a similar movie or serial) as the card screen is opened
 * elsewhere (RequestFactory.showNotice); the kind goes by its ordinal, as the card reads it.
 */
fun PlayerNavigator.openVideo(contentId: String, kind: VideoKind, title: String) {
    router.updateVideo(CardMovieScreen(contentId, kind.contentKind.ordinal, title))
}
