/*
 * Serves genre cards and genres for the genre screens by passing each service stream to combine
 * together with the config provider's secondary stream.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.combine
import ru.vellanix.apps.tv1000play.model.models.content.Genre

class GenreRepository(
    private val service: ExerciseRepository,
    private val dataSource: ConfigProvider
) : GenreCardsRepository {

    /**
     * The genre ids are passed to the service unchanged.
     */
    override fun getCardsByIds(genreIds: List<String>): r51<List<VideoContent>> = combine(
        service.getCardsByIds(genreIds),
        dataSource.secondary
    )

    /**
     * The genres, loaded on the secondary config stream like the cards.
     */
    fun getGenres(): r51<List<Genre>> = combine(
        service.getGenres(),
        dataSource.secondary
    )
}
