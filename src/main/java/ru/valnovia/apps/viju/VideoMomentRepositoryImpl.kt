/*
 * Serves video moments, playlists and main pages from a remote source and sends user actions to
 * either the remote or the local source, depending on whether a stored auth token is non-empty.
 * Read calls return SuspendingSource wrappers whose collectors catch each emitted value. For a
 * logged-out user, they rewrite every moment's likeState from the local favorite and subscribed
 * flags. Write calls branch on the same login check, so a logged-out user's actions go to the
 * local source. logout and clearWatchHistory push locally held id lists to the remote source and
 * only then run the local cleanup.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.mainpage.MainPage
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMomentReaction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single

class VideoMomentRepositoryImpl(
    private val localSource: MainPageRepository,
    private val remoteSource: MainPageRepository,
    private val preferences: VideoMomentStorage,
    private val analytics: Analytics,
    private val resources: PreferencesManager,
    private val authStorage: AuthPreferences
) : ContentRepository3 {

    override fun getPlaylist(url: String): SuspendingSource<Playlist> {
        return PlaylistFlow(remoteSource.getPlaylist(url), this)
    }

    /**
     * The list passes through MomentsFeedFlow first and then ExistsFeedFlow. Both apply the same
     * local like lookups when logged out, so the outer layer works on an already rewritten list.
     */
    override fun getFavorites(page: Int?, pageSize: Int?): SuspendingSource<List<VideoMoment>> {
        val moments = remoteSource.getVideoMoments(page, pageSize)

        return ExistsFeedFlow(
            MomentsFeedFlow(
                moments,
                this
            ),
            this
        )
    }

    override fun getFavoritesCount(): SuspendingSource<Int> {
        return localSource.getVersion()
    }

    override fun getVideoMoment(link: String, page: Int, pageSize: Int): SuspendingSource<VideoMoment> {
        return remoteSource.getVideoMoment(link, page, pageSize)
    }

    override fun getPlaylistVideos(url: String): SuspendingSource<List<VideoMoment>> {
        return VideoMomentsFlow(remoteSource.getMomentsByCategory(url), this)
    }

    /**
     * Saves to the remote source whatever the login state. The ADD event is tracked only after
     * saveVideoMoment returns, so if it throws, nothing is tracked.
     */
    override suspend fun addToMyCollection(moment: VideoMoment) {
        remoteSource.saveVideoMoment(moment)
        analytics.track(
            Analytics.AnalyticsEvent(
                Analytics.AnalyticsAction.ADD,
                Analytics.AnalyticsTarget.MY_VIDEO_MOMENT,
                moment
            )
        )
    }

    override suspend fun setNotificationsEnabled(link: String, enabled: Boolean) {
        when {
            isLoggedIn() -> remoteSource.setFavorite(link, enabled)
            else -> {
                // When logged out, an enabled link is first passed to saveSearchQuery and then
                // flagged with setFavorite; disabling only clears the flag.
                if (enabled) {
                    localSource.saveSearchQuery(link)
                }
                localSource.setFavorite(link, enabled)
            }
        }
    }

    // Sends the locally stored likes to the remote source, then lets the local source finish up.
    override suspend fun logout() {
        // first() takes the current emission and stops collecting, so this call does not wait for
        // later updates.
        val videoMoments = localSource.getPendingIds().first()

        // With nothing pending, neither the remote call nor syncAll runs.
        if (videoMoments.isEmpty()) {
            return
        }

        remoteSource.deleteMoments(videoMoments)
        // Reached only after deleteMoments returns; if it throws, the local data is left as it
        // was.
        localSource.syncAll()
    }

    override suspend fun confirmEmail(link: String) {
        when {
            isLoggedIn() -> remoteSource.removeSearchQuery(link)
            else -> {
                // When logged out, the link's favorite flag is cleared first, then
                // removeSearchQuery runs for the same link.
                localSource.setFavorite(link, false)
                localSource.removeSearchQuery(link)
            }
        }
    }

    override fun getMainPages(channelId: Int, queue: Int): SuspendingSource<List<MainPage>> {
        return remoteSource.getMainPages(channelId, queue)
    }

    override fun getUnreadCount(): SuspendingSource<Int> {
        return localSource.getUnreadCount()
    }

    // Sends the locally stored dislikes to the remote source, then lets the local source finish up.
    override suspend fun clearWatchHistory() {
        // Same order as logout: the first emitted id list is read, an empty list ends the call,
        // and clearCache runs only after markAsRead returns.
        val ids = localSource.getSearchHistory().first()

        if (ids.isEmpty()) {
            return
        }

        remoteSource.markAsRead(ids)
        localSource.clearCache()
    }

    // Applies the transform to every item only while the user is not logged in.
    private suspend fun <T> List<T>.updateExists(transform: suspend (value: T) -> T): List<T> {
        // Login state is read again for each item, so an empty list returns without any check, and
        // a token change partway through would treat the items before and after it differently.
        return this.map { moment ->
            if (!isLoggedIn()) {
                transform(moment)
            } else {
                moment
            }
        }
    }

    /**
     * Any non-empty token counts as logged in.
     */
    private fun isLoggedIn() = authStorage.getToken().isNotEmpty()

    private suspend fun List<VideoMoment>.updateExists(): List<VideoMoment> {
        return this.updateExists {
            // A moment flagged both favorite and subscribed becomes LIKE, because the favorite
            // check comes first and the subscribed lookup is then skipped. single() expects
            // exactly one value from each lookup flow and throws otherwise.
            it.copy(likeState = when {
                localSource.isFavorite(it.id).single() -> VideoMomentReaction.LIKE
                localSource.isSubscribed(it.id).single() -> VideoMomentReaction.DISLIKE
                else -> VideoMomentReaction.CANCEL
            })
        }
    }

    override suspend fun updateProfileName(name: String) {
        when {
            isLoggedIn() -> remoteSource.saveSearchQuery(name)
            else -> localSource.saveSearchQuery(name)
        }
    }

    /**
     * Wraps a playlist source so each emitted Playlist reaches the downstream collector with its
     * moments passed through updateExists.
     */
    class PlaylistFlow(private val source: SuspendingSource<Playlist>, private val repository: VideoMomentRepositoryImpl) : SuspendingSource<Playlist> {

        class PlaylistCollector(private val collector: Collector<Playlist>, private val repository: VideoMomentRepositoryImpl) : Collector<Playlist> {

            override suspend fun emit(value: Playlist) {
                // A null moment list stays null. with(repository) is needed because updateExists
                // is a private extension declared in the outer class.
                val videoMoments = value.videoMoments?.let { with(repository) { it.updateExists() } }
                // Builds a new Playlist from id, title, preview and the rewritten list instead of
                // changing the emitted one.
                collector.emit(Playlist(value.id, value.title, value.preview, videoMoments))
            }
        }

        override suspend fun collect(collector: Collector<Playlist>) {
            source.collectInto(PlaylistCollector(collector, repository))
        }
    }

    /**
     * Same interception as PlaylistFlow, applied to a bare list of moments.
     */
    class VideoMomentsFlow(private val source: SuspendingSource<List<VideoMoment>>, private val repository: VideoMomentRepositoryImpl) : SuspendingSource<List<VideoMoment>> {

        class VideoMomentsCollector(private val collector: Collector<List<VideoMoment>>, private val repository: VideoMomentRepositoryImpl) : Collector<List<VideoMoment>> {

            override suspend fun emit(value: List<VideoMoment>) {
                collector.emit(with(repository) { value.updateExists() })
            }
        }

        override suspend fun collect(collector: Collector<List<VideoMoment>>) {
            source.collectInto(VideoMomentsCollector(collector, repository))
        }
    }

    /**
     * Works like VideoMomentsFlow; getFavorites uses it as the outer layer around MomentsFeedFlow.
     */
    class ExistsFeedFlow(private val source: SuspendingSource<List<VideoMoment>>, private val repository: VideoMomentRepositoryImpl) : SuspendingSource<List<VideoMoment>> {

        class ExistsFeedCollector(private val collector: Collector<List<VideoMoment>>, private val repository: VideoMomentRepositoryImpl) : Collector<List<VideoMoment>> {

            override suspend fun emit(value: List<VideoMoment>) {
                collector.emit(with(repository) { value.updateExists() })
            }
        }

        override suspend fun collect(collector: Collector<List<VideoMoment>>) {
            source.collectInto(ExistsFeedCollector(collector, repository))
        }
    }

    class MomentsFeedFlow(private val source: SuspendingSource<List<VideoMoment>>, private val repository: VideoMomentRepositoryImpl) : SuspendingSource<List<VideoMoment>> {

        class MomentsFeedCollector(private val collector: Collector<List<VideoMoment>>, private val repository: VideoMomentRepositoryImpl) : Collector<List<VideoMoment>> {

            override suspend fun emit(value: List<VideoMoment>) {
                collector.emit(with(repository) {
                    value.updateExists {
                        // Unlike the no-argument updateExists, both lookups run for every item
                        // before choosing. With liked=true and disliked=true the result is still
                        // LIKE, but the subscribed flow has been collected too.
                        val liked = repository.localSource.isFavorite(it.id).single()
                        val disliked = repository.localSource.isSubscribed(it.id).single()
                        it.copy(likeState = when {
                            liked -> VideoMomentReaction.LIKE
                            disliked -> VideoMomentReaction.DISLIKE
                            else -> VideoMomentReaction.CANCEL
                        })
                    }
                })
            }
        }

        override suspend fun collect(collector: Collector<List<VideoMoment>>) {
            // Every value from the source goes through MomentsFeedCollector.emit before it reaches
            // the caller's collector.
            source.collectInto(MomentsFeedCollector(collector, repository))
        }
    }
}
