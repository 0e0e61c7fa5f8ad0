/*
 * Declares storage for watch history and saved video moments. Reads are exposed as flows, with
 * nullable offset and limit for paging, and writes and clears are suspend functions.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment
import kotlinx.coroutines.flow.Flow

public abstract interface VideoMomentStorage {
    public abstract fun getHistory(offset: Int?, limit: Int?): Flow<List<VideoContent>>

    public abstract suspend fun addHistoryItem(videoContent: VideoContent)

    public abstract suspend fun clearHistory()

    /**
     * Emits whether the content with this id counts as watched.
     */
    public abstract fun isWatched(videoContentId: String): Flow<Boolean>

    public abstract fun getMomentsPage(offset: Int?, limit: Int?): Flow<List<VideoMoment>>

    public abstract fun getMoments(offset: Int?, limit: Int?): Flow<List<VideoMoment>>

    /**
     * Emits the count of stored items as a Flow.
     */
    public abstract fun getCount(): Flow<Int>

    public abstract suspend fun addMoment(videoMoment: VideoMoment)

    public abstract suspend fun clearMoments()
    public abstract fun isFavorite(momentId: String): Flow<Boolean>


    /**
     * Takes VideoContent items, whereas `addMoment` and `removeMoments` take VideoMoment.
     */
    public abstract suspend fun saveMoments(videoMoments: List<VideoContent>)

    public abstract suspend fun removeMoments(videoMoments: List<VideoMoment>)
}
