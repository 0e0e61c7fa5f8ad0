package ru.valnovia.apps.viju

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Base of the app's Room databases, with the dispatchers the DAO coroutines run on.
 */
abstract class AbstractDatabase : Database() {

    /** Dispatcher over the executor Room runs write transactions on. */
    val transactionDispatcher: CoroutineDispatcher by lazy { transactionExecutor.asCoroutineDispatcher() }

    /** Dispatcher over the executor Room runs queries on. */
    val queryDispatcher: CoroutineDispatcher by lazy { queryExecutor.asCoroutineDispatcher() }

    /** Throws when called outside an open transaction. */
    fun ensureTransactionOpen() {
        check(inTransaction()) { "No transaction is open" }
    }

    /** Throws when called inside a suspending transaction (a query there would block it). */
    fun assertNoSuspendedTransaction() = assertNotSuspendingTransaction()
}
