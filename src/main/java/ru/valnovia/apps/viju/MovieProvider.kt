package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import ru.vellanix.apps.tv1000play.model.models.content.Movie

/**
 * Интерфейс получения информации по фильму
 */
interface MovieProvider {

    /** Загрузить данные по фильму [movieId] */
    fun getMovie(movieId: String): Flow<Movie>

}
