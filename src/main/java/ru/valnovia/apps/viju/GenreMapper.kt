/*
 * Adapts the genre repository to the quiz genre source. getGenres wraps the repository flow in
 * MappedFlow, whose collector turns each emitted List<Genre> into QuizGenreItem values built
 * through toGenreDto and emits them downstream. Mapping is lazy: nothing runs until collection,
 * and each collector starts its own upstream collect. The companion exposes both genre conversions
 * as static helpers.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.vellanix.apps.tv1000play.model.models.content.Genre

class GenreMapper(private val genreRepository: GenreRepository2) : QuizGenreSource {
    override fun getGenres(): Flow<List<QuizGenreItem>> {
        return MappedFlow(genreRepository.getGenres())
    }

    private class MappedFlow(private val source: Flow<List<Genre>>) : Flow<List<QuizGenreItem>> {
        override suspend fun collect(collector: FlowCollector<List<QuizGenreItem>>) {
            source.collect(GenreMappingCollector(collector))
        }

        class GenreMappingCollector(private val collector: FlowCollector<List<QuizGenreItem>>) : FlowCollector<List<Genre>> {
            override suspend fun emit(value: List<Genre>) {
                // Order and size are kept, so three genres emit three items and an empty list
                // emits an empty list.
                collector.emit(value.map { QuizGenreItem(it.toGenreDto()) })
            }
        }
    }

    companion object {
        /**
         * The genre as the UI models hold it.
         */
        @JvmStatic
        fun toGenreDto(genre: Genre): GenreModel = genre.toGenreDto()

        /**
         * The model genre of a UI genre (ContentMappersKt.genreDtoToGenre).
         */
        @JvmStatic
        fun genreDtoToGenre(genre: GenreDto): Genre = ContentMappersKt.genreDtoToGenre(genre)
    }
}
