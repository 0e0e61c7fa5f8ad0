package ru.valnovia.apps.viju

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Signs the user out. */
interface LogoutUseCase {
    suspend fun logout()
}

/**
 * Runs [LogoutUseCase.logout] for a state machine that hands itself over as [continuation]: it
 * returns COROUTINE_SUSPENDED while the logout waits, and [continuation] is resumed when it ends.
 */
fun LogoutUseCase.logout(continuation: kotlin.coroutines.Continuation<Unit>): Any? =
    suspend { logout() }.startCoroutineUninterceptedOrReturn(continuation)
