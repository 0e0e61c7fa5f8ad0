package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.MutableStateFlow
import ru.vellanix.apps.tv1000play.model.models.auth.User

/**
 * Sets the state flow's value.
 */
fun <T> MutableStateFlow<T>.setState(value: T) {
    this.value = value
}

/**
 * The user as the screens keep it (the same mapping as [toProfileState]).
 */
fun ProfileState(user: User): UiUser = user.toProfileState()

/**
 * Keeps [user] as the signed-in user, under the name the change phone screen calls it by.
 */
fun UserDelegate.navigateTo(user: UiUser) = setUser(user)

/**
 * Sends an event that is not one of the [AnalyticsEvent]s: it goes through [Analytics2.trackEvent].
 */
fun Analytics2.logEvent(event: BaseEvent) = trackEvent(event)
