/*
 * Backs the video-moment storage with two DAOs, one for saved videos and one for moments, and
 * wraps each read in emitFlow. Reads turn stored entities into Movie, Serial or VideoMoment
 * models, while writes and clears are suspend calls made straight to a DAO. Moment reads also call
 * isWatched for each row, so they read the video table too. Two operations are not supported and
 * throw when called.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import ru.vellanix.apps.tv1000play.model.models.content.Movie
import ru.vellanix.apps.tv1000play.model.models.content.Serial
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

class DatabaseMyCollectionDataDataSourceImpl(
    private val videoDao: VideoDao,
    private val videoMomentDao: VideoMomentDao
) : VideoMomentStorage {

    override fun isFavorite(id: String): Flow<Boolean> {
        return emitFlow {
            videoMomentDao.exists(id = id)
        }
    }

    override fun getCount(): Flow<Int> {
        return emitFlow {
            videoDao.count()
        }
    }

    override suspend fun addMoment(moment: VideoMoment) {
        // Throws IllegalStateException on every call.
        error("removeVideoMoment is not supported")
    }

    override suspend fun saveMoments(moments: List<VideoContent>) {
        // Rows are inserted one call at a time, so rows before a failing one stay stored, and any
        // failure reaches the caller as AddVideoException.
        try {
            moments.forEach {
                videoDao.insertAll(it.toVideoEntity())
            }
        } catch (e: Throwable) {
            throw AddVideoException()
        }
    }

    override fun getMoments(offset: Int?, limit: Int?): Flow<List<VideoMoment>> {
        // Throws IllegalStateException as soon as it is called, before any Flow is returned.
        error("getMyVideoMoments is not supported")
    }

    override fun getHistory(offset: Int?, limit: Int?): Flow<List<VideoContent>> {
        return emitFlow {
            // Only one page exists: an offset of null or 1 returns every stored row, any other
            // offset returns an empty list, and limit is never used. For example, offset 2 yields
            // an empty list.
            if (offset != null && offset != 1) {
                return@emitFlow emptyList()
            }
            videoDao.getAll().toList().map {
                // contentType picks the model: "movie" builds a Movie and "serial" builds a
                // Serial, and both map their genres through toGenre.
                when (it.contentType) {
                    "movie" -> {
                        Movie(id = it.id, title = it.title, poster = it.poster, year = it.year, genres = it.genres.map {
                            it.toGenre()
                        })
                    }
                    "serial" -> {
                        Serial(id = it.id, title = it.title, poster = it.poster, year = it.year, genres = it.genres.map {
                            it.toGenre()
                        })
                    }
                    else -> {
                        // Any other type throws IllegalStateException while the list is being
                        // built, so one unknown row fails the whole result and no partial list is
                        // returned.
                        error("Not support current video entity [$it]")
                    }
                }
            }
        }
    }

    override fun isWatched(id: String): Flow<Boolean> {
        return emitFlow {
            videoDao.exists(id)
        }
    }

    override fun getMomentsPage(offset: Int?, limit: Int?): Flow<List<VideoMoment>> {
        return emitFlow {
            // offset and limit are not used here, so every stored moment is returned.
            videoMomentDao.getAll().toList().map {
                val moment = VideoMoment(
                    id = it.id,
                    contentId = it.contentId,
                    contentTitle = it.contentTitle,
                    contentType = it.contentType,
                    startOffset = it.startPositionMs,
                    endOffset = it.durationMs,
                    title = it.title,
                    description = it.subtitle,
                    momentPlaylistIds = it.tags,
                    contentPoster = it.imageUrl,
                    preview = it.genre,
                    contentYear = it.rating,
                    duration = it.expiresAt,
                    hls = it.channel,
                    logo = it.studio,
                    season = it.seasonNumber,
                    episode = it.episodeNumber,
                    inUserCollection = it.isLive,
                    contentInUserCollection = it.isFree
                )
                // Every returned moment is marked as in the user collection.
                // contentInUserCollection is replaced by whether the video table holds its
                // contentId, read through isWatched(...).first(), which costs one video-table
                // lookup per moment.
                moment.copy(
                    inUserCollection = true,
                    contentInUserCollection = isWatched(it.contentId).first()
                )
            }
        }
    }

    override suspend fun addHistoryItem(content: VideoContent) {
        videoDao.delete(content.toVideoEntity())
    }

    override suspend fun clearHistory() {
        videoMomentDao.clear()
    }

    override suspend fun clearMoments() {
        videoDao.clear()
    }

    override suspend fun removeMoments(moments: List<VideoMoment>) {
        try {
            moments.forEach {
                videoMomentDao.insert(it.toMomentPreview())
            }
        } catch (e: Throwable) {
            throw CoroutineStateException()
        }
    }
}
