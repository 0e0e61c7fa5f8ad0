package ru.vellanix.apps.tv1000play.model.models.mainpage

import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

/**
 * A playlist under the names the tape's flow mapper builds it by: [name] is its title, [items]
 * its video moments.
 */
@Suppress("UNCHECKED_CAST")
fun Playlist(name: String?, items: List<Any>): Playlist =
    Playlist(title = name, videoMoments = items as List<VideoMoment>)

/**
 * A playlist under the names the mock main page API builds it by: [contentType] is its title,
 * [cards] its video moments.
 */
fun Playlist(id: String, contentType: String, cards: List<VideoMoment>): Playlist =
    Playlist(id = id, title = contentType, videoMoments = cards)
