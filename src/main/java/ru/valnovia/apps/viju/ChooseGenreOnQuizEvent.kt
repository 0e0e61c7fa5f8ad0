/*
 * Analytics event for choosing a genre in the quiz, passing the genre title as the "genre"
 * tracking parameter.
 */
package ru.valnovia.apps.viju

class ChooseGenreOnQuizEvent(val genreTitle:String):BaseEvent("Choose_genre_on_Quiz","Quiz",trackParam = mapOf("genre" to genreTitle)){
    /**
     * Equality and hash use only genreTitle, so events with equal titles compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ChooseGenreOnQuizEvent

        if (genreTitle != other.genreTitle) return false

        return true
    }

    override fun hashCode(): Int {
        return genreTitle.hashCode()
    }
}
