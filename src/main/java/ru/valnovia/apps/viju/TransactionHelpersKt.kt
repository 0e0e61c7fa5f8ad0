package ru.valnovia.apps.viju

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The suspending DAO calls of the generated Java code: Room's CoroutinesRoom.execute, called with
 * the caller's continuation.
 */
object TransactionHelpersKt {

    /**
     * Runs [callable] on Room's executor ([inTransaction]: the transaction executor) and returns
     * its result, or COROUTINE_SUSPENDED when [continuation] is resumed later.
     */
    @JvmStatic
    fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>, continuation: Continuation<R>): Any? =
        suspend { CoroutinesRoom.execute(db, inTransaction, callable) }.startCoroutineUninterceptedOrReturn(continuation)
}
