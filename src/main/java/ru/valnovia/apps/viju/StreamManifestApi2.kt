/*
 * Declares two calls, regular and live, each returning a Flow of StreamManifest for an id sent as
 * parameter "id".
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.player.StreamManifest

interface StreamManifestApi2 {

	fun getStreamManifest(@ApiParam("id") id: String): Flow<StreamManifest>

	fun getLiveStreamManifest(@ApiParam("id") id: String): Flow<StreamManifest>
}
