package ru.valnovia.apps.viju

/**
 * The ids of the content's genres (MainViewModel leaves them out of the genre selection block).
 */
val Content.genreIDs: List<String>?
    get() = genres.map { it.id }
