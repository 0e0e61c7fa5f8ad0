package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.mainpage.Playlist
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

/*
 * The playlist page's calls in the forms PlaylistViewModel writes them.
 */

/** The moments of the content [contentId]. */
fun VideoMomentsSource.getMoments(contentId: String): Flow<List<VideoMoment>> = getVideoMoments(contentId)

/** A playlist built from moments under the field's serial name, moments. */
fun Playlist(title: String?, moments: List<VideoMoment>?): Playlist = Playlist(title = title, videoMoments = moments)

/**
 * Collects [flow] in [scope]: every value goes to [onNext], a failure to [onError]. The same call as
 * SupportFlows' Coroutines.subscribe under the parameter name the playlist page passes; its
 * receiver is nullable only so the two do not clash (calls without names go to SupportFlows').
 */
fun <T> Coroutines?.subscribe(
    flow: Flow<T>,
    scope: CoroutineScope,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
): Job = flow.subscribeWithCallbacks(scope, onNext, onError)
