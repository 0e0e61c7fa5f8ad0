package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

/**
 * The content step's cards of the onboarding quiz (QuizContentRepository): the titles of the
 * genres picked at the genre step.
 */
interface QuizContentSource {
    fun execute(): Flow<List<UiQuizContent>>
}

/**
 * Where the quiz's titles come from: the cards of the given genres (the quiz API's genre contents,
 * through GenreRepository).
 */
typealias QuizDataSource = GenreCardsRepository

/** The titles of the given genres. */
fun QuizDataSource.getContent(genreIds: List<String>): Flow<List<VideoContent>> = getCardsByIds(genreIds)
