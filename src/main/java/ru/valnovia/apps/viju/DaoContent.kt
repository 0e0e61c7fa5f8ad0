package ru.valnovia.apps.viju

import java.util.concurrent.ConcurrentHashMap

/**
 * What the user opened from a tab's list, kept for the process: the moments started from the list
 * (by id, until the moment is removed) and the contents clicked (by id).
 */
class DaoContent {

    private val moments = ConcurrentHashMap<String, UiVideoMoment>()

    private val contents = ConcurrentHashMap<String, ProgramContent>()

    /** Keeps [moment], replacing a moment kept under the same id. */
    fun put(moment: UiVideoMoment) {
        moments[moment.id] = moment
    }

    /** Forgets [moment]; the list removed it. */
    fun onMomentRemoved(moment: UiVideoMoment) {
        moments.remove(moment.id)
    }

    /** Keeps the clicked [content]. */
    fun onContentClicked(content: ProgramContent) {
        contents[content.id] = content
    }
}
