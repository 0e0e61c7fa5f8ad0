package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.middleware.database.core.dao.video.entity.GenreEntity
import ru.vellanix.apps.tv1000play.model.models.content.Genre

/*
 * The collection's database rows (the `video` and `video_moment` tables) as the database
 * collection source (DatabaseMyCollectionDataDataSourceImpl) reads and writes them.
 */

/** The `video` row of the content (CountryMapper.toVideoEntity). */
fun VideoContent.toVideoEntity(): VideoEntity = CountryMapper.toVideoEntity(this)

/** A genre stored with a video row, back as the content's genre (ContentMappersKt.entityToGenre). */
fun GenreEntity.toGenre(): Genre = ContentMappersKt.entityToGenre(this)

/** Stores each of [entities], replacing a row with the same id. */
fun VideoDao.insertAll(vararg entities: VideoEntity) = entities.forEach { insert(it) }

/** Removes every video row. */
fun VideoDao.clear() = deleteAll()

/** Removes every moment row. */
fun VideoMomentStore.clear() = deleteAll()
