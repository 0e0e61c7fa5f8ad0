/*
 * Waits two seconds and for RefreshableObject to be ready, then updates the draft while holding
 * the interactor's mutex.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

class UpdateMessageDraftContinuation(val interactor: MessagesInteractor) {

    suspend fun invokeSuspend() {
        delay(2000L)
        RefreshableObject.awaitReady()
        interactor.mutex.withLock {
            interactor.updateDraft(true)
        }
    }
}
