package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist

/**
 * The kinoms tape's default source: a playlist repository (the tape's factory hands
 * getEditorVideoMomentsPlaylistUseCase in here).
 */
typealias TapeSource = PlaylistRepository

/** The default tape's playlist, which has no id of its own. */
fun PlaylistRepository.getPlaylist(): Flow<Playlist> = getPlaylist("")

/**
 * The editors' moments the user saved to the collection, as a playlist (the tape's factory names
 * it getEditorVideoMomentsPlaylistUseCase); there is one such playlist, so the id is not read.
 */
class EditorMomentsPlaylistSource(private val api: VideoMomentApi) : PlaylistRepository {
    override fun getPlaylist(id: String): Flow<Playlist> = api.savedVideoMomentsPlaylist()
}
