package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.Actor
import ru.vellanix.apps.tv1000play.model.models.content.Country
import ru.vellanix.apps.tv1000play.model.models.content.Director
import ru.vellanix.apps.tv1000play.model.models.content.Genre

/**
 * Any title the screens show (Movie, Serial, Season, Episode); its members are those of [Content].
 */
interface VideoContent : Content {
}
