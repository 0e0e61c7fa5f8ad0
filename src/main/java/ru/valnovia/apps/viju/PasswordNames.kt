package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.SharedFlow

/*
 * The names the password screen's view model uses for the analytics events, the user store and
 * its state flows.
 */

/**
 * Successful_authorization (code 3) for the login type.
 */
typealias LoginSuccessEvent = AnalyticsEvent

/**
 * Successful_registration (code 5) for the login type.
 */
typealias AuthSuccessEvent = AnalyticsEvent5

/**
 * The latest value the flow keeps for new collectors, or null when it keeps none.
 */
fun <T> SharedFlow<T>.currentValue(): T? = replayCache.lastOrNull()

/**
 * Keeps [profile] as the signed-in user.
 */
fun UserDelegate.updateProfile(profile: UiUser) = setUser(profile)

/**
 * The user of the sign-in result.
 */
val UiUserAuth.profile: UiUser get() = user

/**
 * The parameters sent with a registration.
 */
fun RequestParamsProvider.getParams(): Map<String, String> = params

suspend fun SuspendAction.run() = execute()
