package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment
import ru.vellanix.apps.tv1000play.model.videomoment.model.request.CreateMomentRequest

/*
 * Constructor types of VideoPlayerViewModel that nothing in the view model reads, and that no
 * caller names. They carry no members until a caller needs one.
 */

/** The view model's analytics service (the events themselves go through [Analytics]). */
class AnalyticsService

/** The view model's settings store. */
class SettingsStore

/**
 * The application's configuration, as the view model receives it. It creates the moments the
 * player's "save moment" button asks for through [momentApi] (the video moment endpoint); built
 * without one, a creation fails, which the player shows as a saving error.
 */
class AppConfig(private val momentApi: NetworkVideoMomentDataSource?) : MomentApi {

    constructor() : this(null)

    override fun createMoment(contentId: String, startOffset: Int, endOffset: Int): ValueStream<VideoMoment> =
        ValueStream(emitFlow {
            val api = momentApi ?: throw IllegalStateException("No video moment endpoint given")
            api.createVideoMoment(CreateMomentRequest(contentId, startOffset, endOffset))
        })

    companion object {
        /** The host of the Facebook SDK's Instagram web dialogs (ServerProtocol). */
        @JvmStatic
        fun appId(): String = com.facebook.internal.ServerProtocol.getInstagramDialogAuthority()
    }
}

/** The view model's IO dispatcher (the flows run on [DispatcherProvider.io]). */
class IoDispatcher

/** A track of the player menu. */
typealias TrackItem = PlayerMenuItem
