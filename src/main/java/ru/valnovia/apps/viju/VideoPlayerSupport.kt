package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope

/*
 * Small helpers of the full-screen player's view model.
 */

/**
 * A playback speed item of the player's menu: [title] is shown, the speed factor is its value, and
 * its track carries the speed (PlaybackSpeed) by which the menu checks the speed playing now.
 */
internal fun speedMenuItem(title: String, speed: Float): PlayerMenuItem =
    PlayerMenuItem(title = title, value = speed.toString(), track = MediaTrack(title, "", false, PlaybackSpeed(speed)))

/** The value, or 0 when null. */
fun Long?.longOrZero(): Long = this ?: 0L

/**
 * The dispatchers the player's view model runs its work on (main and background).
 */
typealias DispatcherProvider = DualSource

/**
 * One-shot events over a buffered channel (SingleFlowEvent): each event reaches one collector once,
 * and events sent while nobody collects wait for the next collector.
 */
typealias SingleShotEventChannel<T> = SingleFlowEvent<T>

// Its `flow` (= getFlow()) is in CardMovieCalls.kt.

/**
 * Sends [value] from a coroutine launched in [scope], so the caller never suspends.
 */
fun <T> SingleFlowEvent<T>.emit(scope: CoroutineScope, value: T) = tryEmit(scope, value)
