package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.Genre

/**
 * The catalog filtered by [genre], for movies and serials alike (the quiz's chosen genre).
 */
fun RequestFactory.showCollection(genre: Genre): Session2 {
    val selected = FilterValue(genres = listOf(genre.toGenreDto()))
    val filter = UiMultipleFilter(
        ContentType.MOVIE,
        mutableMapOf(ContentType.MOVIE to selected, ContentType.SERIAL to selected)
    )
    return catalogScreen(true, filter)
}
