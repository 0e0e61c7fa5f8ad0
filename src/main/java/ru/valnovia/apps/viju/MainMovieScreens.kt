package ru.valnovia.apps.viju

/*
 * The main page's "open the content" action of a moment (OpenMovieAdapter): the card it asks
 * for and the event it records.
 */

/**
 * The card a moment of the main page opens: the moment's content and the kind of card. The
 * [position] of the moment in its content and the [source] code the action passes are kept; the
 * card itself opens at its start.
 */
class ContentCardRequest(
    val contentId: String,
    val contentKind: ContentKind,
    val position: Long,
    val source: Int,
)

/** The card of a movie. */
fun MovieScreen(contentId: String, position: Long, source: Int): ContentCardRequest =
    ContentCardRequest(contentId, ContentKind.MOVIE, position, source)

/**
 * The card of any other content: the serial card, as which seasons and episodes open too
 * (CardMovieViewModel.Params.contentType).
 */
fun ContentScreen(contentId: String, position: Long, source: Int): ContentCardRequest =
    ContentCardRequest(contentId, ContentKind.SERIAL, position, source)

/**
 * Opens the card through the main page's navigator (showPaywall opens requestFactory.playerScreen,
 * the content card). The title is left empty: the card shows the one it loads.
 */
fun ContentView2.navigateTo(screen: ContentCardRequest) =
    showPaywall(screen.contentId, screen.contentKind, "")

/**
 * Records the content opened from a moment of the main page.
 */
class MomentOpenTracker(private val analytics: Analytics) {

    /** The moment [momentId], the kind of content it opened and that content's id. */
    fun trackOpen(momentId: String, type: ContentKind, contentId: String) {
        // The program gives no name for this event; this one is ours.
        analytics.post(
            BaseEvent(
                "Go_to_content_from_kinom",
                "Main Page",
                mapOf(
                    "kinom_id" to momentId,
                    "content_type" to ContentTypeUtils.toApiName(type),
                    "content_id" to contentId,
                )
            )
        )
    }
}

/** The main page's tracker of contents opened from its moments. */
val MainViewModel.tracker: MomentOpenTracker
    get() = MomentOpenTracker(analytics)
