/*
 * Handles a click on an item in SimilarContentFragment. It dispatches an analytics event chosen by
 * the item's kind and the screen's content kind, then opens the item's card.
 */
package ru.valnovia.apps.viju

class VideoSelectedAction(private val fragment: SimilarContentFragment) : Function1<ProgramContent, Unit> {
    override fun invoke(video: ProgramContent) {

        val viewModel = fragment.viewModel

        val kind = toKind(video)
        val title = video.title
        val id = video.id

        // Each pair of kinds has its own event class. For example, a Movie on a Vod screen
        // dispatches AnalyticsEvent with 25, while a Movie on a Channel screen dispatches
        // AnalyticsEvent3 with 23.
        when (kind) {
            ContentType.Movie -> {
                when (viewModel.params.kind) {
                    IContent.Kind.Vod -> {
                        viewModel.store.dispatch(AnalyticsEvent(viewModel.params.source, title, id, 25))
                    }

                    IContent.Kind.Channel -> {
                        viewModel.store.dispatch(AnalyticsEvent3(viewModel.params.source, title, id, 23))
                    }
                }
            }


            ContentType.Series -> {
                when (viewModel.params.kind) {
                    IContent.Kind.Vod -> {
                        viewModel.store.dispatch(AnalyticsEvent4(viewModel.params.source, title, id, 26))
                    }

                    IContent.Kind.Channel -> {
                        viewModel.store.dispatch(AnalyticsEvent5(viewModel.params.source, title, id, 25))
                    }
                }
            }
            // Seasons and episodes report no event.
            else -> {}
        }

        // The card opens for every kind, including the kinds that dispatched no event. toKind is
        // evaluated again here instead of reusing kind.
        viewModel.contentMapper.openCard(video.id, toKind(video), video.title, "card_request_code")
    }
}
