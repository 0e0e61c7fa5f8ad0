/*
 * Builds an analytics event from a name, params and headers, then sends it. If the profile's token
 * is empty, an auth token is loaded before sending. Errors raised while sending are caught here
 * instead of reaching the caller.
 */
package ru.valnovia.apps.viju

import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class ReportEventJob(
    private val analytics: AnalyticsTracker4,
    private val eventName: String,
    private val params: Map<String, Any>,
    private val headers: Map<String, String>
) {
    suspend fun run() {
        // Building the event happens outside the try block, so any error it raises still reaches
        // the caller.
        val event = analytics.buildAnalyticsEvent(
            eventName,
            params,
            headers
        )

        try {
            if (analytics.profileLazy.value.token.isEmpty()) {
                analytics.loadAuthToken()
            }

            analytics.settingsLazy.value.send(event)
        } catch (t: Throwable) {
            // Cancellation is rethrown, so the coroutine still stops when its scope is cancelled.
            if (t is CancellationException) throw t
            // A 403 reloads the token. This event is not resent, and every other error is printed
            // rather than rethrown.
            if (t is HttpException && t.code() == 403) {
                analytics.loadAuthToken()
            }

            t.printStackTrace()
        }
    }
}
