package ru.valnovia.apps.viju

/**
 * Content cards looked up by their ids.
 */
interface GenreCardsRepository {
    fun getCardsByIds(genreIds: List<String>): r51<List<VideoContent>>
}
