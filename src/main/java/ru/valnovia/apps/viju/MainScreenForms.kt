package ru.valnovia.apps.viju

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
