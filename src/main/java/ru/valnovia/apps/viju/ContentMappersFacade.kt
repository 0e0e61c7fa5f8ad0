package ru.valnovia.apps.viju

/**
 * The top-level content mappers of ContentMappersKt2.kt under the facade name their Java-style
 * callers use.
 */
object ContentMappersKt2 {
    fun actionGenre() = ru.valnovia.apps.viju.actionGenre()

    fun familyGenre() = ru.valnovia.apps.viju.familyGenre()
}
