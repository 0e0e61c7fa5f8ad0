/*
 * Routes video moments and watched content between a local and a remote VideoMomentStorage,
 * picking one per call through currentSource. getVideoMoments and removeVideoMoment always use the
 * remote store, observeCount always uses the local one, and failures in the add and remove paths
 * are rethrown as domain exceptions. migrateAllContents reads one snapshot of each local list,
 * pushes data to the remote store, clears the local lists and flushes analytics.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

class MyCollectionRepositoryImpl(
    private val localSource: VideoMomentStorage,
    private val remoteSource: VideoMomentStorage,
    private val events: Analytics,
    private val session: AuthPreferences,
    val dispatcher: ResourcesProvider,
) : VideoMomentApi {

    override fun getVideoMoments(
        pageIndex: Int?,
        pageSize: Int?
    ): Flow<List<VideoMoment>> =
        remoteSource.getMoments(pageIndex, pageSize)

    override fun getContents(
        pageIndex: Int?,
        pageSize: Int?
    ): Flow<List<VideoContent>> =
        currentSource().getHistory(pageIndex, pageSize)


    override fun observeVideoMoments(
        pageIndex: Int?,
        pageSize: Int?
    ): Flow<List<VideoMoment>> =
        currentSource().getMomentsPage(pageIndex, pageSize)

    /**
     * Only page 1 with size 1000 is requested, so later pages never reach the playlist; the
     * repository passes itself to the playlist flow.
     */
    override fun myVideoMomentsPlaylist(): Flow<Playlist> = VideoMomentsPlaylistFlow(
        videoMomentsFlow = getVideoMoments(1, 1000),
        repository = this,
        titleRes = R.string.my_collection__title_playlist_for_my_video_moments,
    )

    override fun savedVideoMomentsPlaylist(): Flow<Playlist> = VideoMomentsPlaylistFlow(
        videoMomentsFlow = observeVideoMoments(1, 1000),
        repository = this,
        titleRes = R.string.my_collection__title_playlist_for_saved_video_moments,
    )

    override fun observeCount(): Flow<Int> = localSource.getCount()

    override suspend fun addVideos(videos: List<VideoContent>) {
        // Any storage or analytics failure is caught and rethrown as AddVideoException without its
        // cause; an empty list returns early with no save and no events.
        runCatching {
            if (videos.isEmpty()) return
            currentSource().saveMoments(videos)
            // One ADD event is tracked per video, only after the whole list was saved.
            videos.forEach { video ->
                events.track(Analytics.AnalyticsEvent(Analytics.AnalyticsAction.ADD, Analytics.AnalyticsTarget.CONTENT, video))
            }
        }.getOrElse { throw AddVideoException() }
    }

    override suspend fun migrateAllContents() {
        // first() takes a single emission from the flow, with null paging arguments, and suspends
        // until the storage emits.
        val localHistory = localSource.getHistory(null, null).first()
        if (localHistory.isNotEmpty()) {
            remoteSource.saveMoments(localHistory)
            localSource.clearMoments()
        }
        val localMoments = localSource.getMomentsPage(null, null).first()
        // Analytics are flushed on both exits, even when no local moments remain to move.
        if (localMoments.isEmpty()) {
            events.flush()
            return
        }
        remoteSource.removeMoments(localMoments)
        localSource.clearHistory()
        events.flush()
    }

    override suspend fun removeVideoMoment(moment: VideoMoment) =
        remove { remoteSource.addMoment(moment) }

    override suspend fun removeVideo(video: VideoContent) = remove {
        currentSource().addHistoryItem(video)
        events.track(Analytics.AnalyticsEvent(Analytics.AnalyticsAction.REMOVE, Analytics.AnalyticsTarget.CONTENT, video))
    }

    // Local storage while the session value is empty, remote storage otherwise.
    fun currentSource(): VideoMomentStorage = when {
        session.userId.isNotEmpty() -> remoteSource
        else -> localSource
    }

    // Runs the block and turns any failure into VideoRemoveException.
    suspend fun remove(block: suspend () -> Unit) = try {
        // The original exception is not kept as the cause of the new one.
        block()
    } catch (e: Throwable) {
        throw VideoRemoveException()
    }

}
