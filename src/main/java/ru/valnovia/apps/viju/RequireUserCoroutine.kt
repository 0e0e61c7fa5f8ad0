/*
 * Stores user, though a cached one only replaces a current user with an empty id; a non-null
 * subscription then becomes a logged event.
 */
package ru.valnovia.apps.viju

internal suspend fun UserDelegateImpl.requireUserCoroutine(user: UiUser) {
    if (user.isCached) {
        this.user?.apply {
            if (id?.isEmpty() == true) {
                setUser(user)
            }
        }
    } else {
        setUser(user)
    }
    user.subscription
        ?.let(sessionManager::toEvent)
        ?.let(analytics::log)
        ?.also { sessionManager.clear() }
}
