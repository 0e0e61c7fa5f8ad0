/*
 * State machine for a two-argument suspend lambda that awaits the view model's logout and then
 * completes with Unit. label records progress: it is 0 on the first entry and 1 once logout has
 * been called, so a resumed call goes straight to checking the result.
 */
package ru.valnovia.apps.viju

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class LogoutCoroutine(val viewModel: AccountViewModel, continuation: Continuation<Any?>?) :
    SuspendLambdaBase(2, continuation), (Any?, Any?) -> Any? {

    var label = 0

    override fun invokeSuspend(data: Any?): Any? {
        val coroutine = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                throwOnFailure(data)

                // Set before the call so that, if logout suspends, the later resume enters case 1
                // instead of calling logout a second time.
                label = 1
                if (viewModel.logoutInteractor.logout(this) === coroutine) {
                    return coroutine
                }
            }

            1 -> {
                throwOnFailure(data)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(data: Any?, coroutine: Continuation<*>): Continuation<Unit> {
        return LogoutCoroutine(viewModel, coroutine as Continuation<Any?>) as Continuation<Unit>
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        LogoutCoroutine(viewModel, p2 as Continuation<Any?>).invokeSuspend(Unit)
}
