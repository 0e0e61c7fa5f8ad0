package ru.valnovia.apps.viju

/**
 * An event about an episode of a serial: the serial's title, the season's and the episode's;
 * [kind] tells which event it is.
 */
class EpisodeEvent(title: String, season: String, episode: String, kind: Int) :
    BaseEvent("episode_event_$kind", "card_movie", mapOf("title" to title, "season" to season, "episode" to episode))
