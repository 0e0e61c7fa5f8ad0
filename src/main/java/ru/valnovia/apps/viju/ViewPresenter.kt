/*
 * Contract for presenters that report whether they handle a view, expose playback items and
 * release resources.
 */
package ru.valnovia.apps.viju

import android.view.View

interface ViewPresenter {

    companion object {
        /**
         * Initialized from begin(), which returns 0.
         */
        val defaultValue: Int = begin()

        fun begin(): Int = 0
    }

    fun canHandle(view: View): Boolean
    fun getItems(): List<Playback>
    fun release()
}
