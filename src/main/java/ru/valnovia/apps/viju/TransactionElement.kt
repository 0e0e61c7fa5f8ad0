package ru.valnovia.apps.viju

import kotlin.coroutines.CoroutineContext

/**
 * Marks a coroutine context that runs inside a database transaction.
 */
class TransactionElement : CoroutineContext.Element {

    companion object Key : CoroutineContext.Key<TransactionElement>

    override val key: CoroutineContext.Key<TransactionElement>
        get() = Key
}
