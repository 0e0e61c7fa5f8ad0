package ru.valnovia.apps.viju

import android.os.Bundle

/*
 * The player's callbacks under the names the screens set them with (FullScreenVideoPlayerFragment,
 * the kinom tape adapters, the card and main screens). A null callback stands for "none".
 */

/** Called when the stream has played to its end. */
fun PlayerHandle.setOnRefresh(callback: (() -> Unit)?) = setOnEnded(callback ?: {})

/** Told true while the player buffers and false once it plays on. */
fun PlayerHandle.setOnSelectionChanged(callback: ((Boolean) -> Unit)?) = setOnBufferingChanged(callback ?: {})

/** Called once per load, when the player first becomes ready. */
fun PlayerHandle.setOnDismiss(callback: () -> Unit) = setOnReady(callback)

/** Told the player's play-when-ready flag each time it changes. */
fun PlayerHandle.setOnMuteChanged(callback: (Boolean) -> Unit) = setOnPlayWhenReadyChanged(callback)

/** Mutes the player (the inline previews play silent). */
fun PlayerHandle.setLoading(muted: Boolean) = setMuted(muted)

/** Shows or hides the subtitles. */
fun PlayerHandle.setEnabled(enabled: Boolean) = setSubtitlesEnabled(enabled)

/** Drops every progress observer. */
fun PlayerHandle.clear() = clearObservers()

/** Plays item [chapterIndex] of the loaded playlist from [position] (ms). */
fun PlayerHandle.restart(chapterIndex: Int, position: Long) = seekToChapter(chapterIndex, position)

/** Called with the error when playback fails. */
fun PlayerHandle.setOnError(callback: (Throwable?) -> Unit) = setErrorCallback(callback)

/** Applies a state saved by getBundle (the player view's restored instance state). */
fun PlayerHandle.restoreState(bundle: Bundle?) = restoreBundle(bundle)
