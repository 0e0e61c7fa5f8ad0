/*
 * Supplies a playlist as a Flow that callers collect.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist

interface PlaylistSource {

    fun getPlaylist(): Flow<Playlist>
}
