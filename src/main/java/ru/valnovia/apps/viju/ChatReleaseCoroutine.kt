/*
 * Cancels the interactor's scope while holding its mutex, and unlocks even if the cancel throws.
 */
package ru.valnovia.apps.viju

internal suspend fun releaseChatInteractor(
    interactor: ChatInteractor,
) {
    val mutex = interactor.mutex
    mutex.lock(null)
    try {
        cancel(interactor.scope, null)
    } finally {
        mutex.unlock(null)
    }
}
