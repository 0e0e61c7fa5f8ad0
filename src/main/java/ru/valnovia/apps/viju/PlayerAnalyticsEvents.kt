package ru.valnovia.apps.viju

/*
 * The full-screen player's analytics events under the names VideoPlayerViewModel builds them with.
 */

/**
 * A movie or serial closed in the player: "Streaming_finished" from "Content Player" with the
 * content title, the position in seconds and the item id (AnalyticsEvent4).
 */
typealias PlayerAnalyticsEvent = AnalyticsEvent4

/**
 * A TV channel closed in the player: the TV counterpart of [PlayerAnalyticsEvent], with the
 * channel and the program on air, under the keys the other TV player events use.
 */
class TvProgramAnalyticsEvent(channelTitle: String, programTitle: String) : BaseEvent(
    "Streaming_finished",
    "Player_Channels",
    mapOf("TV_Channel" to channelTitle, "Content" to programTitle)
)

/**
 * Playback opened in the player: "Streaming" from "Content Player" with the content title, the
 * position in seconds and the item id (AnalyticsEvent3, type 25).
 */
fun TvAnalyticsEvent(contentTitle: String, timecode: Long, itemId: String): BaseEvent =
    AnalyticsEvent3(contentTitle, timecode, itemId, 25)

/**
 * A seek in a TV channel: "change_timecode" from "Player_Channels" with the channel, the program,
 * the new position and the time left to the live edge, in seconds (AnalyticsEvent3).
 */
fun TvAnalyticsEvent(channelTitle: String, contentTitle: String, timecode: Long, timeshift: Long): BaseEvent =
    AnalyticsEvent3(channelTitle, contentTitle, timecode, timeshift)
