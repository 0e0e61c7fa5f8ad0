package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist

/**
 * The moment playlists of the backend's main page API, read on the background dispatcher.
 */
class MomentsPlaylistRepository(
    private val api: MainPageApi,
    private val dispatchers: ConfigProvider,
) : PlaylistRepository {

    override fun getPlaylist(id: String): Flow<Playlist> =
        emitFlow { api.getPlaylist(id) }.performOn(dispatchers.secondary)
}
