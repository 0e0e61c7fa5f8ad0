/*
 * Handles a like or non-like on an item. It first emits one analytics event, with 17 as the third
 * argument for a like and 18 otherwise. It then loads playlist analytics data or runs
 * loadingVisibility for the item's id.
 */
package ru.valnovia.apps.viju

internal class LikeActionCoroutine(
    private val action: KinomItem,
    private val viewModel: KinomsTapeViewModel
) {
    suspend operator fun invoke() {
        if (action.isLike)
        {
            viewModel.events.emit(
                AnalyticsEvent4(
                    action.contentTitle,
                    action.id,
                    17
                )
            )
            viewModel.playlistAnalytics.loadData(action.id)
        } else {
            viewModel.events.emit(
                AnalyticsEvent5(
                    action.contentTitle,
                    action.id,
                    18
                )
            )
            viewModel.loadingVisibility.execute(action.id)
        }
    }
}
