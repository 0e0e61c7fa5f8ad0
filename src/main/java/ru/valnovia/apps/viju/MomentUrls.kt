package ru.valnovia.apps.viju

/** The moment's stream urls: its video, when it has one. */
val UiVideoMoment.urls: List<String>
    get() = listOf(video).filter { it.isNotEmpty() }

/** Picks the url a moment plays from. */
object cb {
    /** The first of [urls]; empty when there is none. */
    fun D(urls: List<String>): String = urls.firstOrNull().orEmpty()
}
