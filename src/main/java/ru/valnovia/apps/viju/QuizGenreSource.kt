package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

/**
 * The genres the onboarding quiz offers.
 */
interface QuizGenreSource {
    fun getGenres(): Flow<List<QuizGenreItem>>
}
