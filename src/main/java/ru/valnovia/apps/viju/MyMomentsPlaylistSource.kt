package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist

/**
 * The moments the user made, as a playlist (the tape's factory names it
 * getMyVideoMomentsPlaylistUseCase).
 */
class MyMomentsPlaylistSource(private val api: VideoMomentApi) : PlaylistSource {
    override fun getPlaylist(): Flow<Playlist> = api.myVideoMomentsPlaylist()
}
