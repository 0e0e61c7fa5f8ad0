package ru.valnovia.apps.viju

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The wait before the additional fields of [interactor] go to the chat: the chat is there once its
 * first message is, so this waits for the first message.
 */
@Suppress("ClassName")
class yz(
    private val interactor: ChatInteractor,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        interactor.waitFirstMessage()
    }
}
