@file:JvmName("TransactionHelpersInline")

package ru.valnovia.apps.viju

import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

/**
 * Runs [callable] directly when the database is open and already inside a transaction,
 * otherwise on the database's transaction or query dispatcher.
 */
@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun <R> execute(
    db: AbstractDatabase,
    inTransaction: Boolean,
    callable: Callable<R>
): R = if (db.isOpen && db.inTransaction()) {
    // Already running inside a transaction, so call it directly
    callable.call()
} else {
    // Not running in a nested transaction; look up the transaction element on our coroutineContext.
    coroutineContext[TransactionElement]

    // inTransaction only chooses the dispatcher. Inside an open transaction it is ignored and the
    // call runs on the current thread.
    val element = when (inTransaction) {
        // We were explicitly asked to execute this as a transaction, so lets use the
        // transactionDispatcher
        true -> db.transactionDispatcher
        false -> db.queryDispatcher
    }
    withContext(element) {
        callable.call()
    }
}
