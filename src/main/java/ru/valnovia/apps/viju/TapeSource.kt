package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist

/**
 * The kinoms tape's default source: the editors' moments the user saved to the collection, as a
 * playlist (the tape's factory names it getEditorVideoMomentsPlaylistUseCase).
 */
class TapeSource(private val api: VideoMomentApi) {
    fun getPlaylist(): Flow<Playlist> = api.savedVideoMomentsPlaylist()
}
