/*
 * Routes four ExoPlayer Player.Listener callbacks to abstract methods, so an implementer overrides
 * only M0, X, n0 and u0 and each library event reaches its matching method; the other
 * Player.Listener callbacks keep the library's defaults.
 */
package ru.valnovia.apps.viju

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

/**
 * The player events ExoPlayerDelegate handles, under the names it implements them with.
 */
interface ExoPlayerListener : Player.Listener {

    fun M0(state: Boolean)

    fun X(playbackState: Int)

    fun n0(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int)

    fun u0(error: PlaybackException)

    /**
     * The reason argument is dropped here, so the forwarded call carries only the new
     * playWhenReady flag.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = M0(playWhenReady)

    override fun onPlaybackStateChanged(playbackState: Int) = X(playbackState)

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) = n0(oldPosition, newPosition, reason)

    override fun onPlayerError(error: PlaybackException) = u0(error)
}
