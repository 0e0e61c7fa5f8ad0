/*
 * Handles a click on a content item: it sends one analytics event chosen by content kind and then
 * records the item through the content logger.
 */
package ru.valnovia.apps.viju

/**
 * A content click handler.
 */
class ContentClickHandler(private val presenter: MainFragment) : (UiContent2) -> Unit {
    override fun invoke(p1: UiContent2) {
        presenter.viewModel.run {
            // Log analytics event
            analytics.track(
                when (p1.video.toKind()) {
                    // TV series use a different event type from all other kinds; both event types
                    // carry the title and the same number, 21.
                    ContentType.TvSeries ->
                        AnalyticsEvent4(
                            p1.video.displayTitle,
                            21,
                        )
                    else ->
                        AnalyticsEvent5(
                            p1.video.displayTitle,
                            21,
                        )
                },
            )
            // Log content event
            contentLogger.logContent(p1.video.id, p1.video.toKind(), p1.video.displayTitle)
        }
    }
}
