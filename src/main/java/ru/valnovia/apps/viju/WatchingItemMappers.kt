package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.Episode
import ru.vellanix.apps.tv1000play.model.models.content.Movie
import ru.vellanix.apps.tv1000play.model.models.content.Season
import ru.vellanix.apps.tv1000play.model.models.content.Serial
import ru.vellanix.apps.tv1000play.model.models.content.WatchingItem

/**
 * The content of the API as the screens show it: a movie, a serial, a season or an episode; any
 * other content is not supported.
 */
fun VideoContent.toProgramContent(): ProgramContent = when (this) {
    is Movie -> toUiMovie()
    is Serial -> toUiSerial()
    is Season -> toUiSeason()
    is Episode -> toUiEpisode(seasonNumber)
    else -> error("Current content [$this] not support!")
}

/** The watching item as the screens show it, with its content mapped for them. */
fun WatchingItem.toWatchingDto(): UiWatchingItem =
    UiWatchingItem(id, updatedAt, content.toProgramContent(), offset, serialId, title, titleEn)
