package ru.valnovia.apps.viju

/**
 * A genre offered on the catalog filter screen (passed under "genres_key"): the genre model the
 * filter view model takes.
 */
typealias UiGenreItem = GenreModel
