package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

class LockFirstMessageContinuation(private val chatInteractor: ChatInteractor) : suspend (CoroutineScope) -> Mutex? {

    override suspend fun invoke(scope: CoroutineScope): Mutex? {
        val mutex = chatInteractor.firstMessageMutex
        // The mutex guards only the read of firstMessageLock. It is released before the returned
        // lock is taken.
        mutex.lock()
        // The first message lock is read while holding the guarding mutex
        val previous = try {
            chatInteractor.firstMessageLock
        } finally {
            mutex.unlock()
        }
        // A free lock is taken with the interactor as owner. A held lock suspends the current coroutine
        // on FirstMessageLockedTask. A null lock is returned untouched.
        if (previous != null) {
            if (!previous.isLocked) {
                previous.lock(chatInteractor)
            } else {
                coroutineScope(block = FirstMessageLockedTask(chatInteractor))
            }
        }
        return previous
    }
}
