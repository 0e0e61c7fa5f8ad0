package ru.valnovia.apps.viju

/*
 * What SerialNextEpisodeTask reads when a serial's episode has played to its end and the next one
 * starts.
 */

/**
 * The player moved on to the next episode of a serial: "Next_episode" from "Content Player" with
 * the finished episode's title and position in seconds (the same keys as the player's other
 * streaming events), and its item id.
 */
@Suppress("FunctionName")
fun AnalyticsEvent.Companion.OnNextSerial(id: String, time: Long, referrer: String): BaseEvent =
    BaseEvent(
        "Next_episode",
        "Content Player",
        mapOf("content_title" to id, "timecode" to time.toString(), "item_id" to referrer)
    )

/** Logs [event]. */
operator fun Analytics.plusAssign(event: BaseEvent) = log(event)

/** The episode's number within its season (1-based). */
val ItemDetails.seriesIndex: Int
    get() = sortOrder

/** The number of the episode's season (1-based). */
val ItemDetails.seasonIndex: Int
    get() = seasonNumber

/** Whether [index] is a valid index of a list of this size. */
fun Int.inRange(index: Int): Boolean = index in 0 until this

/**
 * A watching item for an episode not watched yet: it starts at the beginning.
 */
fun emptyWatchingDto(offer: ItemDetails): UiWatchingItem =
    UiWatchingItem(
        id = "",
        updatedAt = 0L,
        content = offer,
        offset = 0L,
        serialId = null,
        title = offer.title,
        titleEn = offer.titleEn,
    )

/**
 * The parameters for playing another item ([itemId], e.g. the next episode) with its [title] and
 * watching item. The previous item's stream manifest does not carry over, so the new item's is
 * loaded.
 */
fun VideoPlayerViewModel.Params.copy(itemId: String?, title: String, itemDetails: UiWatchingItem?): VideoPlayerViewModel.Params =
    copy(contentId = itemId, title = title, streamManifest = null, watchingItem = itemDetails)
