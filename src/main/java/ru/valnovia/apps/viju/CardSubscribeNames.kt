package ru.valnovia.apps.viju

/*
 * What the card's subscribe action (SubscribeAction) reads of the card: the content's player
 * kind, its name in the events, and the events it logs.
 */

/** The kinds the card opens the player for: a movie, a serial, or a single video (an episode). */
enum class PlayerNavigatorType(val contentKind: ContentKind) {
    MOVIE(ContentKind.MOVIE),
    SERIAL(ContentKind.SERIAL),
    ASSET(ContentKind.EPISODE),
}

/** The player kind of the card's content. */
fun CardMovieViewModel.Params.type(): PlayerNavigatorType = when (contentType()) {
    ContentKind.MOVIE -> PlayerNavigatorType.MOVIE
    ContentKind.EPISODE -> PlayerNavigatorType.ASSET
    else -> PlayerNavigatorType.SERIAL
}

/** What the player's events are about: the title the card was opened with. */
val CardMovieViewModel.Params.trackingInfo: String
    get() = videoName

/** The card's loaded content, or null before it is loaded. */
internal val CardMovieViewModel.container: ContentItem?
    get() = currentContent

/** The content's name in the analytics events. */
val ContentItem.analyticsName: String
    get() = fullName()

/** A subscribe event of a movie card, by the movie's title; [kind] tells which event it is. */
class MovieSubscribe(title: String, kind: Int) :
    BaseEvent("movie_subscribe_$kind", "card_movie", mapOf("title" to title))

/** A subscribe event of a single video (an episode), by its title; [kind] tells which event it is. */
class VideoSubscribe(title: String, kind: Int) :
    BaseEvent("video_subscribe_$kind", "card_movie", mapOf("title" to title))
