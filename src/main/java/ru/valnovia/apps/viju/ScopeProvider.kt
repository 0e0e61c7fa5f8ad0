/*
 * Provides a CoroutineContext, as taken by two-argument callbacks such as
 * StartUsedeskChatContinuation.
 */
package ru.valnovia.apps.viju

import kotlin.coroutines.CoroutineContext

interface ScopeProvider {
    val context: CoroutineContext
}
