package ru.valnovia.apps.viju

import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sends each new push token to the backend's push API in [scope]; a failed send is dropped (the
 * messaging service hands out the token again when it changes).
 */
class PushTokenSender(
    private val pushApi: PushApi,
    private val scope: CoroutineScope,
) : Consumer<String> {
    override fun accept(token: String) {
        scope.launch {
            runCatching { pushApi.registerToken(token) }
        }
    }
}
