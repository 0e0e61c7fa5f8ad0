package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.content.Genre

/** Pages of serials for the catalog (MoviesProvider's name for the serial search). */
interface SerialsUseCase : SerialSearchSource

/** The countries the catalog can be filtered by. */
interface CountriesUseCase : CountryRepository

/** The genres the catalog can be filtered by. */
fun interface GenresUseCase {
    fun getGenres(): Flow<List<Genre>>
}
