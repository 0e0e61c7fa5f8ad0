package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.Movie
import ru.vellanix.apps.tv1000play.model.models.content.Serial

/*
 * The movie and the serial of the content API as a catalog item and the card show them (the
 * mappers of MovieMapperKt and CountryMapper).
 */

/** The movie as a catalog item shows it. */
fun Movie.toDetails(): UiMovie = toMovieModel()

/** The serial as a catalog item shows it, with its seasons and their episodes. */
fun Serial.toDetailsDefault(): UiSerial = CountryMapper.serialToDetails(this, true)
