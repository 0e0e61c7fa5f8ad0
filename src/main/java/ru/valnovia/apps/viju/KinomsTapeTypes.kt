package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * A moment of the kinoms tape: the tape shows UiVideoMoments (the fragment's KinomItem).
 */
typealias TapeMoment = UiVideoMoment

/** A moment as the UI models hold it (UiMomentExtractor reads it from a GenreModel's b). */
typealias UiMoment = UiVideoMoment

/** Whether the moment is in the user's collection (inUserCollection). */
val UiVideoMoment.isFavorite: Boolean
    get() = inUserCollection

/** The user's like (isLike). */
var UiVideoMoment.isLiked: Boolean
    get() = isLike
    set(value) {
        isLike = value
    }

/** The user's dislike (isDislike). */
var UiVideoMoment.isDisliked: Boolean
    get() = isDislike
    set(value) {
        isDislike = value
    }

/** Where the moment starts in its content, the position the content opens at (startOffset). */
val UiVideoMoment.position: Long
    get() = startOffset

/**
 * Checks whether the user may watch content: the user's subscription check (UserDelegate, which
 * the tape's view model factory hands in at this place).
 */
typealias ContentAccessChecker = UserDelegate

/** What an allowed access hands on: the subscribed user. */
typealias AccessInfo = UiUser

/* checkAccess(scope, allowed, offers, partner subscription, cancel) is UserDelegate.checkAccess (CardMovieCalls.kt). */

/** A moment row of the tape (the moment, without the progress watch button). */
typealias MomentItem = UiVideoMomentWrapper

/** An item of the tape's list to replace: at its index, or, without one, the row it matches. */
typealias ItemUpdate = UiUpdateItem

/** The moments of the content (or collection) [id], under the tape's name. */
fun VideoMomentsSource.getCollectionMoments(id: String): kotlinx.coroutines.flow.Flow<List<ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment>> =
    getVideoMoments(id)

/**
 * The tape's trailing loading row: the load-more placeholder, which the fragment removes when
 * loading ends (PendingItemsRemover).
 */
typealias LoadingItem = UiLoadMoreItem

/**
 * Reads the flow's first value in [scope] and hands it to [action] once; the flow is not observed
 * further.
 */
fun <T> kotlinx.coroutines.flow.Flow<T>.collectFirst(scope: kotlinx.coroutines.CoroutineScope, action: (T) -> Unit): kotlinx.coroutines.Job =
    scope.launch { action(first()) }

/**
 * Converts player positions (milliseconds) for the analytics, which report seconds.
 */
object TimeConverter {
    fun toSeconds(millis: Long): Long = java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(millis)
}

/** Where the tape gets a serial (to open a serial moment's episode): the serial source (getSerialUseCase). */
typealias SerialFetcher = SerialSource

/** The serial [id]. */
fun SerialSource.getSerial(id: String): kotlinx.coroutines.flow.Flow<ru.vellanix.apps.tv1000play.model.models.content.Serial> = fetchSerial(id)

/** The title as the content card shows it. */
fun VideoContent.toContentItem(): ContentItem = toPlaybackItem()

/** Sends [value] to the channel's collector from [scope]. */
fun <T> EventChannel<T>.post(scope: CoroutineScope, value: T) = send(scope, value)
