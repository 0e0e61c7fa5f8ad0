package ru.valnovia.apps.viju

/**
 * Component exposing its subscription view model as state. Tag is a marker.
 */
interface HasViewState : AppComponentBase {
    val state: SubscriptionViewModel

    interface Tag
}
