package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import androidx.lifecycle.LifecycleOwner

/*
 * Calls of the main page's helpers in the forms their callers write them.
 */

/** True when [index] is a valid position of a list of [size] items. */
fun rangeContains(size: Int, index: Int): Boolean = size.rangeContains(index)

/** The content's title as shown, read as a property. */
val ProgramContent.displayTitle: String get() = getDisplayTitle()

/** Runs the flow on [dispatcher] (Flow.flowOn). */
fun <T> Flow<T>.u(dispatcher: CoroutineDispatcher): Flow<T> = flowOn(dispatcher)

/** The background side of the dispatchers. */
fun DualSource.get(): TaskDispatcher = secondary

/** The content's availability under the name UiContent compares its offers by. */
val ProgramContent.availabilityType: AvailabilityStatus get() = availabilityStatus

/** The analytics event under the call the main page's playlist click sends it with. */
fun Analytics.logEvent(event: BaseEvent) = track(event)

/**
 * Opens the moment playlist [idPlaylist] titled [namePlaylist] (VideoMomentRouter.showMessage); the
 * playlist is loaded by its id, so [contentId] (empty from the main page) is not passed on.
 */
@Suppress("UNUSED_PARAMETER")
fun ContentView2.openPlaylist(idPlaylist: String, namePlaylist: String, contentId: String) =
    showMessage(idPlaylist, namePlaylist)

/** The flow observed for [owner]'s lifecycle, as collectIn collects it. */
fun <T> Flow<T>.observeIn(owner: LifecycleOwner, action: (T) -> Unit) = collectIn(owner, action)

/** The dimension [resId] in whole pixels (ResourcesProvider.getDimensionPixelSize). */
fun ResourcesProvider.dimensionPixelSize(resId: Int): Int = getDimensionPixelSize(resId)
