/*
 * Reads the install referrer once and emits its utm-prefixed query parameters as one map into a
 * producer channel. load starts the referrer connection with InstallReferrerListener, then
 * suspends in awaitClose until the listener closes the channel. The listener closes it on every
 * setup result and on disconnect, so a collector gets at most one map and then completion.
 */
package ru.valnovia.apps.viju

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation

class LoadUtmParamsCoroutine(val manager: UtmParamsProvider) : suspend (ProducerScope<Map<String, String>>) -> Unit {

    /**
     * The form the flow builder is given: the second argument is the coroutine's continuation,
     * which the builder supplies itself.
     */
    constructor(manager: UtmParamsProvider, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(manager)

    /**
     * The producer block: loads the parameters into [scope].
     */
    override suspend fun invoke(scope: ProducerScope<Map<String, String>>) = load(scope)

    suspend fun load(scope: ProducerScope<Map<String, String>>) {
        manager.referrerClient.startConnection(InstallReferrerListener(manager, scope))
        // Ends the connection when the channel closes or the collector cancels; the listener also
        // ends it after setup, so this can be a second call.
        scope.awaitClose { manager.referrerClient.endConnection() }
    }

    class InstallReferrerListener(
        val manager: UtmParamsProvider,
        val scope: ProducerScope<Map<String, String>>
    ) : InstallReferrerStateListener {
        override fun onInstallReferrerServiceDisconnected() {
            scope.close(null)
        }

        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    // Example: "utm_source=a&ref=b&utm_medium=c" gives {utm_source=a,
                    // utm_medium=c}. A repeated key keeps its last value, and a part with no "="
                    // maps to itself as both key and value.
                    val referrer = manager.referrerClient.installReferrer.installReferrer
                        .split("&")
                        .associate { param ->
                            param.substringBefore("=") to param.substringAfter("=")
                        }.filterKeys { it.startsWith("utm") }

                    scope.trySend(referrer)
                    scope.close(null)
                }
                else -> {
                    // Any code other than OK closes without sending, so the flow completes empty.
                    scope.close(null)
                }
            }

            manager.referrerClient.endConnection()
        }
    }
}
