package ru.valnovia.apps.viju

/*
 * The names the card's moment click (VideoMomentActionHandler) reads: the card's content kind
 * and slug, and the movie kind under its lower-case name.
 */

/** The kind of the card's content, as the card shows it. */
val CardMovieViewModel.Params.contentKind: ContentKind get() = contentType()

/** The card's content, by which its moments are opened. */
val CardMovieViewModel.Params.contentSlug: String get() = contentId

/** The movie kind. */
val ContentType.Companion.movie: ContentType get() = ContentType.MOVIE
