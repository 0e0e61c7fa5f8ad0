/*
 * Suspends until the lock in A is free, then releases it at once. If A is null, it returns null
 * immediately.
 */
package ru.valnovia.apps.viju

import kotlinx.coroutines.sync.withLock
import ru.usedesk.chat_sdk.domain.ChatInteractor

suspend fun ChatInteractor.waitFirstMessage() = A?.withLock { }
