package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.Genre

/**
 * The genre as the UI models hold it ([ContentMappersKt.toGenreDto]).
 */
fun Genre.toGenreDto(): GenreModel = ContentMappersKt.toGenreDto(this)
