package ru.vellanix.apps.tv1000play.model.models.mainpage

import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

/**
 * A main page block under the names the mock main page API builds it by: [id] is the block's
 * playlist, [contentType] its title, [subtitle] its category title, [pagePosition] its position
 * and [cards] its moments.
 */
fun MainPage(
    id: String? = null,
    contentType: String,
    subtitle: String? = null,
    displayType: DisplayType,
    pagePosition: Int,
    cards: List<VideoMoment>? = null,
): MainPage = MainPage(
    playlistId = id,
    title = contentType,
    categoryTitle = subtitle,
    displayType = displayType,
    position = pagePosition,
    contentMomentsList = cards,
)
