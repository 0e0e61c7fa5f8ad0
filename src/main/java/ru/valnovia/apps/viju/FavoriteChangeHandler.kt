/*
 * Keeps a movie card's favorite flag in step with analytics events: when a content event names the
 * card's own item, it sets the flag and the favorite state to match. ADD means favorite, and any
 * other action means not favorite.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.Analytics.AnalyticsAction
import ru.valnovia.apps.viju.Analytics.AnalyticsEvent
import ru.valnovia.apps.viju.Analytics.AnalyticsTarget

class FavoriteChangeHandler(
    private val screen: CardMovieViewModel
) : Function1<AnalyticsEvent, Unit> {
    override fun invoke(event: AnalyticsEvent) {
        if (event.target == AnalyticsTarget.CONTENT) {
            val content = (event.content as? VideoContent)?.toPlaybackItem()
            val isFavorite = screen.playbackItem?.isFavorite().orFalse
            val isAdd = event.action == AnalyticsAction.ADD

            // A null playbackItem counts as not favorite; events that already match the current
            // flag change nothing.
            if (content != null && content.getId() == screen.playbackItem?.getId() && isFavorite != isAdd) {
                screen.playbackItem?.setFavorite(isAdd)
                screen.favoriteState.update(isAdd)
            }
        }
    }
}
