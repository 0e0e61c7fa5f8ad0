package ru.valnovia.apps.viju

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A suspend lambda of [arity] arguments written out as its state machine: resumed with a call's
 * value (or its failure as a Result.Failure holder), it runs [invokeSuspend] again, and the
 * outcome goes on to the completion.
 */
abstract class SuspendLambdaBase(val arity: Int, completion: kotlin.coroutines.Continuation<*>?) :
    kotlin.coroutines.Continuation<Any?> {

    @Suppress("UNCHECKED_CAST")
    private val completion = completion as kotlin.coroutines.Continuation<Any?>?

    /** Completing a continuation of the state machines' type, where it is a coroutine continuation too. */
    constructor(arity: Int, completion: Continuation2<*>?) :
        this(arity, completion as? kotlin.coroutines.Continuation<*>)

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    abstract fun invokeSuspend(data: Any?): Any?

    open fun create(data: Any?, coroutine: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    override fun resumeWith(result: kotlin.Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.fold({ it }, { Result.Failure(it) }))
            if (value === COROUTINE_SUSPENDED) return
            kotlin.Result.success(value)
        } catch (e: Throwable) {
            kotlin.Result.failure(e)
        }
        val target = completion
        if (target == null) outcome.getOrThrow() else target.resumeWith(outcome)
    }
}
