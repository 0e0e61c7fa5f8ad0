/*
 * Posts the item's id and dislike flag to the view model's event bus.
 */
package ru.valnovia.apps.viju

internal suspend fun KinomsTapeViewModel.dislikeItem(item: UiVideoMoment) {
    eventBus.post(item.id, item.isDislike)
}
