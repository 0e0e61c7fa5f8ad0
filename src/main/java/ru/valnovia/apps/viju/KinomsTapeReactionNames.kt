package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.FlowCollector

/*
 * The tape's parts under the names its like and dislike coroutines (LikeActionCoroutine,
 * dislikeItem) and SetDislikeUseCaseImpl read them by.
 */

/** Sets or takes back a dislike (the setDislikeUseCase the tape's view model holds as itemFactory). */
val KinomsTapeViewModel.eventBus: SetDislikeUseCase
    get() = itemFactory

/** Posts a moment's dislike state: the dislike is set ([isDislike]) or taken back. */
suspend fun SetDislikeUseCase.post(contentId: String, isDislike: Boolean) = execute(contentId, isDislike)

/** Adds a like to a moment (the addLikeVideoMomentUseCase the view model holds as resumeController). */
val KinomsTapeViewModel.playlistAnalytics: DataSource
    get() = resumeController

/** The tape's analytics events: each one emitted is tracked. */
val KinomsTapeViewModel.events: FlowCollector<BaseEvent>
    get() = FlowCollector { event -> analytics.track(event) }

/**
 * Sets ([isDislike]) or takes back the dislike of a moment: for a signed-in user on the backend,
 * for a guest on the device (setNotificationsEnabled is that write of ContentRepository3).
 */
suspend fun ContentRepository3.setDislike(contentId: String, isDislike: Boolean) =
    setNotificationsEnabled(contentId, isDislike)
