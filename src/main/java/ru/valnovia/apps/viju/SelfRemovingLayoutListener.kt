/*
 * Updates the holder's videoHelper on the next global layout, then unregisters itself so it runs
 * once.
 */
package ru.valnovia.apps.viju

import android.view.ViewTreeObserver

class SelfRemovingLayoutListener(val holder: VideoAdapter.Observer) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        holder.videoHelper.update()
        holder.view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
