/*
 * During collection, maps each arriving TvLink to a StreamManifest that carries only one URL.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.vellanix.apps.tv1000play.model.models.player.StreamManifest
import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvLink

class StreamManifestFlow2(val other: Flow<TvLink>, val viewModel: VideoPlayerViewModel) :
		Flow<StreamManifest>{
	class StreamManifestCollector(
			private val downstream: FlowCollector<StreamManifest>,
			private val viewModel: VideoPlayerViewModel
	) : FlowCollector<TvLink> {

		override suspend fun emit(value: TvLink) {
			// A time-shift stream takes dvrUrl only when it is non-empty; every other stream type
			// takes url.
			val url = if (viewModel.params.streamType == ContentType3.TV_TIME_SHIFT && value.dvrUrl.length > 0) value.dvrUrl else value.url
			downstream.emit(StreamManifest(url, "", emptyList()))
		}
	}

	override suspend fun collect(collector: FlowCollector<StreamManifest>) {
		other.collect(StreamManifestCollector(collector, viewModel))
	}
}
