/*
 * Contract for a track-list tab view that extends PlayerControls with state save and restore,
 * loading and enabled flags, track selection, and callbacks for refresh, selection change,
 * dismissal and errors.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View

interface KinomsTabView : PlayerControls {
    /**
     * Accepts null when there is no saved state.
     */
    fun restoreState(state: Bundle?)

    override fun attachView(view: View)

    fun setOnRefresh(handler: () -> Unit)

    fun setLoading(isLoading: Boolean)

    fun setAdapterCallback(callback: TextFormatter?)

    fun getActiveItem(): MediaTrack

    fun setListener(listener: TrackListener?)

    fun clearAll()

    fun getTracks(): List<MediaTrack>

    fun setOnSelectionChanged(observer: (Boolean) -> Unit)

    fun getSelected(): MediaTrack

    fun select(selectedItem: MediaTrack)

    fun getAll(): List<MediaTrack>

    fun saveState(): Bundle

    fun reload()

    fun setOnDismiss(callback: () -> Unit)

    override fun onDestroy()

    override fun onPause()

    override fun onResume()

    override fun addObserver(listener: PlaybackListener)

    override fun removeObserver(listener: PlaybackListener)

    fun setEnabled(isEnabled: Boolean)

    /**
     * The error handler may receive a null Throwable.
     */
    fun setOnError(handler: (Throwable?) -> Unit)
}
