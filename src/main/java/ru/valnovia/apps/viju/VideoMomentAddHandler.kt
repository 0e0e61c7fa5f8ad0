/*
 * Turns analytics events into collection updates on the kinoms tape view model. An ADD action
 * yields true and any other action yields false. For a VO_ICON event carrying VideoContent, that
 * flag and the content id go into resultState. For a VIDEO_MOMENT_FAVORITE event carrying a
 * VideoMoment, a UI update with the flag copied into the moment is posted. Other targets are
 * ignored.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment
import androidx.lifecycle.viewModelScope
import ru.valnovia.apps.viju.Analytics.AnalyticsAction
import ru.valnovia.apps.viju.Analytics.AnalyticsEvent
import ru.valnovia.apps.viju.Analytics.AnalyticsTarget

internal class VideoMomentAddHandler(private val viewModel: KinomsTapeViewModel) : Function1<AnalyticsEvent, Unit> {
    override fun invoke(event: AnalyticsEvent) {
        val isAddAction = event.action == AnalyticsAction.ADD

        when (event.target) {
            AnalyticsTarget.VO_ICON -> {
                // A payload that is not VideoContent, or that converts to null, gives no update.
                val result = event.content as? VideoContent
                val contentItem = result?.toContentItem()

                if (contentItem != null) {
                    val updateId = isAddAction

                    viewModel.resultState.value = AddOrRemoveContentToMyCollection(updateId, contentItem.id)
                }
            }
            AnalyticsTarget.VIDEO_MOMENT_FAVORITE -> {
                // A payload that is not a VideoMoment, or that converts to null, is skipped in the
                // same way.
                val videoMoment = event.content as? VideoMoment
                val updatedMoment = videoMoment?.toMomentDto()

                if (updatedMoment != null) {
                    val isUserVideoMoment = isAddAction

                    // The moment's collection flag follows the action.
                    viewModel.updateEvents.post(
                        viewModel.viewModelScope,
                        UiUpdateItem(UiVideoMomentWrapper(updatedMoment.copy(inUserCollection = isUserVideoMoment), false))
                    )
                }
            }
            else -> Unit
        }
    }
}
