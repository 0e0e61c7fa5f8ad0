/*
 * Inflates the scrollable video player layout with the parent's layout params; attachToRoot is
 * false, so the caller must add the returned view.
 */
package ru.valnovia.apps.viju

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class PlayerViewFactory(private val context: Context) : ViewFactory {

    override fun createView(parent: ViewGroup): View {
        val layoutInflater = LayoutInflater.from(context)
        return layoutInflater.inflate(R.layout.scrollable_videoplayer_view, parent, false)
    }
}
