package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist
import kotlinx.coroutines.flow.Flow

/**
 * Supplies the playlist [id] as a Flow for collectors to observe.
 */
interface PlaylistRepository {
    fun getPlaylist(id: String): Flow<Playlist>
}
