package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.combine

class GenreRepository(
    private val service: ExerciseRepository,
    private val dataSource: ConfigProvider
) : GenreCardsRepository {

    /**
     * Cards for the given ids are combined with the secondary config stream.
     */
    override fun getCardsByIds(genreIds: List<String>): r51<List<VideoContent>> = combine(
        service.getCardsByIds(genreIds),
        dataSource.secondary
    )
}
