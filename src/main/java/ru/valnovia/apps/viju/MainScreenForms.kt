package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.MutableSharedFlow

/*
 * Main page calls in the forms its handlers use, handed on to what the main page has.
 */

/**
 * Where a guest goes before buying: the onboarding with its sign-in (hideLoading opens
 * requestFactory.contentScreen, the OnboardingScreen).
 */
fun ContentView2.showOnboarding() = hideLoading()

/**
 * The page each looping row of moments is at, as an index into the row's own moments
 * (positionCache; a row without an entry starts at 0). Setting it puts every row at that page.
 */
var LoopingPagerAdapter<*, *>.cursor: Int
    get() = positionCache.values.firstOrNull() ?: 0
    set(value) {
        for (row in positionCache.keys) positionCache[row] = value
    }

/** Sends [value] to the trackers (the account screen's stateHolder.emit). */
fun Analytics.emit(value: BaseEvent) = track(value)

/** The subscription status of [user] (none for a guest). */
fun subscriptionStatus(user: UiUser): SubscriptionStatus = ContentMappersKt.subscriptionStatus(user)

/**
 * The latest value the flow keeps for later collectors; setting it sends a new one without
 * suspending.
 */
var <T> MutableSharedFlow<T>.value: T
    get() = replayCache.last()
    set(value) {
        tryEmit(value)
    }
