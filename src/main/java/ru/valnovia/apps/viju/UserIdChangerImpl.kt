/*
 * Tracks the current user id and sends changes through a one-slot channel, which a subscriber
 * drains on a scope built lazily from the config provider's context.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class UserIdChangerImpl(
    private val tokenProvider: ConfigProvider,
    private val userIdProvider: AuthPreferences
) : UserIdChanger {

    private val scope = lazy { CoroutineScope(tokenProvider.context()) }

    private val userIdChannel = Channel<String>(1)

    private var currentId = ""

    init {
        setUserId(userIdProvider.id())
    }

    override fun setUserId(id: String) {
        if (currentId != id) {
            // trySendBlocking blocks the caller while the single slot is still full.
            userIdChannel.trySendBlocking(id)
            currentId = id
        }
    }

    override fun subscribe(onUserIdChanged: (String) -> Unit) {
        userIdChannel.receiveAsFlow()
            .onEach { onUserIdChanged(it) }
            .launchIn(scope.value)
        // The id sent from init can still be in the channel, so the callback may get that id from
        // the flow as well as from this direct call.
        currentId = userIdProvider.id()
        onUserIdChanged(currentId)
    }
}
