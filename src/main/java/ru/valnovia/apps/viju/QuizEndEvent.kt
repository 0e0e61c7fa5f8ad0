/*
 * An analytics event sent as quiz_end. Its category map joins each list with commas, so genres [a,
 * b] becomes "a,b". Equality and hashing use only the three lists, in a fixed order, so events
 * with the same selections compare equal.
 */
package ru.valnovia.apps.viju

class QuizEndEvent(val genres: List<String>, val actors: List<String>, val films: List<String>) : BaseEvent(
    eventId = "quiz_end",
    category = mapOf("genre" to genres.joinToString(","),
        "actors" to actors.joinToString(","), "film" to films.joinToString(",")), tag = ContentMapper.defaultTagList()) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check means a subclass instance never equals a QuizEndEvent.
        if (javaClass != other?.javaClass) return false

        other as QuizEndEvent

        if (genres != other.genres) return false
        if (actors != other.actors) return false
        if (films != other.films) return false

        return true
    }

    override fun hashCode(): Int {
        var result = genres.hashCode()
        result = 31 * result + actors.hashCode()
        result = 31 * result + films.hashCode()
        return result
    }
}
