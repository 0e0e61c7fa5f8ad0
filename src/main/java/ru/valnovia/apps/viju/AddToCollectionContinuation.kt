/*
 * Toggles a video moment in the user's collection. It builds a placeholder movie or serial model
 * from the moment and wraps it as content. Depending on whether that content is already favorite,
 * it tracks a removal or addition analytics event and runs the matching view-model use case; an
 * addition also sends a snackbar message. Finally it posts a favorite change whose flag is the
 * negation of isFavorite() as queried at that last step. Only MOVIE and SERIAL items are handled;
 * any other type throws IllegalStateException.
 */
package ru.valnovia.apps.viju

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import org.joda.time.DateTime

class AddToCollectionContinuation(
    private val viewModel: KinomsTapeViewModel,
    private val item: UiVideoMoment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Only the id, content id, subtitle, small and desktop thumbnails, link and parental
        // rating come from the item. All other fields get empty strings, zeros, empty lists, and
        // the start of the current day for both dates.
        val model = when (item.type) {
            ContentType.MOVIE -> Movie2(
                id = item.id,
                contentId = item.contentId,
                title = "",
                subtitle = item.subtitle,
                thumbSmall = item.thumbSmall,
                thumb = "",
                thumbMedium = "",
                thumbBig = "",
                thumbDesktop = item.thumbDesktop,
                background = "",
                backgroundMobile = "",
                rate = 0.0f,
                rateCount = 0,
                voters = 0.0f,
                year = 0,
                country = "",
                director = "",
                age = 0,
                duration = 0L,
                freeFrom = DateTime().withTime(0, 0, 0, 0),
                freeUntil = DateTime().withTime(0, 0, 0, 0),
                minPlanType = 0,
                minServerPlanId = 0,
                sequence = "",
                persons = emptyList(),
                videos = emptyList(),
                categories = emptyList(),
                link = item.link,
                parentalRating = item.parentalRating
            )
            // The serial is filled the same way as the movie, plus an empty season list.
            ContentType.SERIAL -> Serial2(
                id = item.id,
                contentId = item.contentId,
                title = "",
                subtitle = item.subtitle,
                thumbSmall = item.thumbSmall,
                thumb = "",
                thumbMedium = "",
                thumbBig = "",
                thumbDesktop = item.thumbDesktop,
                background = "",
                backgroundMobile = "",
                rate = 0.0f,
                rateCount = 0,
                voters = 0.0f,
                year = 0,
                country = "",
                director = "",
                age = 0,
                duration = 0L,
                freeFrom = DateTime().withTime(0, 0, 0, 0),
                freeUntil = DateTime().withTime(0, 0, 0, 0),
                minPlanType = 0,
                minServerPlanId = 0,
                sequence = "",
                persons = emptyList(),
                videos = emptyList(),
                categories = emptyList(),
                link = item.link,
                parentalRating = item.parentalRating,
                seasons = emptyList()
            )
            else -> error("Current type [${item.type}] not support!")
        }

        val content = IContent.create(model)

        // This favorite check decides between the removal path and the addition path.
        if (content.isFavorite()) {

            // The event class is chosen by ordinal: 0 gives AnalyticsEvent4 and 1 gives
            // AnalyticsEvent5, both with the model title and code 15. Any other ordinal throws.
            val event = when (contentTypeOf(model).ordinal) {
                0 -> AnalyticsEvent4(model.getTitle(), 15)
                1 -> AnalyticsEvent5(model.getTitle(), 15)
                else -> error("Current content type [$scope] not support!")
            }

            // The event is tracked before the removal use case executes.
            viewModel.events.track(event)

            viewModel.removeFromMyCollection.execute(content)

        } else {

            // The addition events are AnalyticsEvent with code 13 for ordinal 0 and
            // AnalyticsEvent3 with code 10 for ordinal 1.
            val event = when (contentTypeOf(model).ordinal) {
                0 -> AnalyticsEvent(model.getTitle(), 13)
                1 -> AnalyticsEvent3(model.getTitle(), 10)
                else -> error("Current content type [$scope] not support!")
            }

            viewModel.events.track(event)

            // The use case takes an array, so the single content is wrapped in one.
            viewModel.addToMyCollection.execute(arrayOf(content))

            // The first when has already matched MOVIE or SERIAL, so a null type never gets this
            // far.
            val itemType = requireNotNull(item.type)

            // The message is sent in the view model's own scope, not in the scope passed to
            // invoke.
            viewModel.snackbarMessages.send(
                viewModel.viewModelScope,
                viewModel.resourceProvider.getString(
                    when (itemType) {
                        ContentType.MOVIE -> R.string.kinoms_tape__movie_add_to_my_collection_text
                        ContentType.SERIAL -> R.string.kinoms_tape__serial_add_to_my_collection_text
                        else -> error("Current content type [$viewModel] not support!")
                    }
                )
            )

        }

        viewModel.favoriteChanges.post(FavoriteChange(isFavorite = content.isFavorite().not(), contentId = content.getId()))
    }
}
