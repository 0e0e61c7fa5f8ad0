package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.middleware.database.core.dao.video.entity.GenreEntity

/**
 * Data class equality and copy cover every field, including the genres list.
 */
data class VideoEntity(
    val id: String,
    val title: String,
    val poster: String,
    val year: Int,
    val contentType: String,
    val genres: List<GenreEntity>
)
