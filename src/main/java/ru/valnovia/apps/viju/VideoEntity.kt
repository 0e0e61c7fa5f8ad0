/*
 * Immutable video record; @JvmField makes each property a public Java field with no getter, and
 * data class equality compares all six.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.middleware.database.core.dao.video.entity.GenreEntity

data class VideoEntity(
    @JvmField
    val id: String,
    @JvmField
    val title: String,
    @JvmField
    val poster: String,
    @JvmField
    val year: Int,
    @JvmField
    val contentType: String,
    @JvmField
    val genres: List<GenreEntity>
)
