package ru.valnovia.apps.viju

/*
 * The similar tape's calls under the names its callbacks use.
 */

/** The kind of content an item is (ContentTypeMapper.toKind). */
fun toKind(content: ProgramContent): ContentKind = ContentTypeMapper.toKind(content)

/** Content as the similar list is shown for it. */
interface IContent {
    /** The page the similar list belongs to: a film's (Vod) or a series' (Channel). */
    enum class Kind { Vod, Channel }

    companion object {
        /** The title the user's collection keeps of [model]. */
        fun create(model: ProgramContent): VideoContent = model.toVideo()
    }
}

/** A film's similar list belongs to a film's page; any other content's to a series' page. */
val SimilarTapeViewModel.ScreenParams.kind: IContent.Kind
    get() = if (typeContent == ContentKind.MOVIE) IContent.Kind.Vod else IContent.Kind.Channel

/** The title of the content the similar list is shown for. */
val SimilarTapeViewModel.ScreenParams.source: String
    get() = contentName.orEmpty()

/** Reports [event]. */
fun Analytics2.dispatch(event: BaseEvent) = track(event)

/**
 * Opens the card of the content [contentId] of [kind], titled [title]. The card is opened as the
 * card screens open it from elsewhere (the app's screen factory's card screen). [requestCode] is
 * not used: that card screen takes no request code.
 */
fun WatchingItemsMapper.openCard(contentId: String, kind: ContentKind, title: String, requestCode: String) =
    send { router -> router.updateVideo(ParcelFactory().playerScreen(contentId, kind.ordinal, title)) }

/**
 * The similar list's progress row (the view model adds one while a page loads and tells the
 * screen to drop it once the page is in).
 */
typealias LikedMomentItem = RefreshItem

/** The position the list's pagination loaded up to (reset when the list reloads). */
var InfiniteScrollListener.counter: Int
    get() = lastLoadedPosition
    set(value) {
        lastLoadedPosition = value
    }
