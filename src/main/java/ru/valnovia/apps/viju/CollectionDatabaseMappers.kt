package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.middleware.database.core.dao.video.entity.GenreEntity
import ru.vellanix.apps.tv1000play.model.models.content.Genre
import ru.vellanix.apps.tv1000play.model.models.content.Movie
import ru.vellanix.apps.tv1000play.model.models.content.Serial

/*
 * The collection's database rows (the `video` and `video_moment` tables) as the database
 * collection source (DatabaseMyCollectionDataDataSourceImpl) reads and writes them.
 */

/**
 * The `video` row of a movie or a serial; its content type is stored as "movie" or "serial",
 * the two types the source reads back. Any other content throws IllegalStateException.
 */
fun VideoContent.toVideoEntity(): VideoEntity = VideoEntity(
    id = id,
    title = title,
    poster = posterUrl.orEmpty(),
    year = year,
    contentType = when (this) {
        is Movie -> "movie"
        is Serial -> "serial"
        else -> error("Not support current video content [$this]")
    },
    genres = genres.map { GenreEntity(id = it.id, title = it.title) },
)

/** A genre stored with a video row, back as the content's genre. */
fun GenreEntity.toGenre(): Genre = Genre(id = id, title = title)

/** Stores each of [entities], replacing a row with the same id. */
fun VideoDao.insertAll(vararg entities: VideoEntity) = entities.forEach { insert(it) }

/** Removes every video row. */
fun VideoDao.clear() = deleteAll()

/** Removes every moment row. */
fun VideoMomentStore.clear() = deleteAll()
