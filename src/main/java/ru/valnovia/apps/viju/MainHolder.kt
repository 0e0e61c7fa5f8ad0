/*
 * A component contract exposing a SubscriptionSuccessViewModel source.
 */
package ru.valnovia.apps.viju

interface MainHolder : AppComponentBase {

    val source: SubscriptionSuccessViewModel

    interface Marker

    interface Factory
}
