package ru.valnovia.apps.viju

/**
 * A tape item's navigator with the analytics that its items are tracked by; the navigator's calls
 * go on to it (RouterNavigatorFactory builds it for its second kind).
 */
class TrackingNavigator(
    val analytic: Analytics2,
    val navigator: TapeItemTarget,
) : TapeItemTarget by navigator
