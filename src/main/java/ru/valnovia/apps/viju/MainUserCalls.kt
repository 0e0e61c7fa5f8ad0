package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The user's id; empty for a guest.
 */
val UiUser.uid: String get() = id

/**
 * The user's subscription status (see ContentMappersKt.subscriptionStatus).
 */
val UiUser.subscriptionStatus: SubscriptionStatus get() = ContentMappersKt.subscriptionStatus(this)

/**
 * The user fetched again, for the main screen coming back to front (from sign-in or payment).
 */
fun UserDelegate.userFlow(): Flow<UiUser> = getUser(refresh = true)

/**
 * Collects [flow] in [scope], handing each value to [action].
 */
internal fun <T> MainFragment.subscribe(flow: Flow<T>, scope: CoroutineScope, action: (T) -> Unit): Job =
    flow.subscribe(scope, action)

/**
 * The latest value the flow keeps for late collectors, or null when none has come yet.
 */
fun <T> SharedFlow<T>.lastOf(): T? = replayCache.lastOrNull()

/**
 * Handles the user that the main screen gets when it comes back to front.
 */
typealias UserSubscriber = UserStateHandler
