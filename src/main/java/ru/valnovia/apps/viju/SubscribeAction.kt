/*
 * On invoke, logs a subscribe analytics event for the movie or asset type; other types log
 * nothing. It then calls the player navigator with the container id, the same type and the
 * tracking info.
 */
package ru.valnovia.apps.viju

internal class SubscribeAction(private val fragment: CardMovieFragment) : Function0<Unit> {
    override fun invoke() {
        with(fragment.viewModel) {
            // A missing container gives an empty id here and an empty analytics name in the
            // events.
            val id = container?.id ?: ""
            when (params.type()) {
                PlayerNavigatorType.MOVIE -> analytics.logEvent(MovieSubscribe(container?.analyticsName ?: "", 9))
                PlayerNavigatorType.ASSET -> analytics.logEvent(VideoSubscribe(container?.analyticsName ?: "", 9))
                else -> Unit
            }
            playerNavigator.type(id, params.type(), params.trackingInfo)
        }
    }
}
