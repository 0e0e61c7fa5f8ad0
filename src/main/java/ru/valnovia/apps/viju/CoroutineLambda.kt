package ru.valnovia.apps.viju

import kotlin.coroutines.EmptyCoroutineContext

/**
 * A suspend lambda of [arity] arguments written out as its state machine. [invoke] runs it from
 * its first label; [invokeSuspend] returns CoroutineSingletons.COROUTINE_SUSPENDED while it waits
 * on a call it handed itself to, and is resumed with that call's result holder (a Result.Failure
 * when the call failed). The outcome, or the exception, goes on to [completion].
 */
abstract class CoroutineLambda(val arity: Int, val completion: Continuation2<*>?) :
    Continuation2<Any?>, kotlin.coroutines.Continuation<Any?> {

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    abstract fun invoke(p1: Any?, p2: Any?): Any?

    abstract fun invokeSuspend(r9: Any): Any?

    /** A fresh instance for the scope [g], completing [w]. */
    abstract fun create(g: Any?, w: Continuation2<*>?): Continuation2<Unit>

    /** Resumed by a state machine: [result] is the holder it finished with. */
    override fun resumeWith(result: Result<Any?>) = resume(result)

    /** Resumed by a coroutine: its value, or its exception as a Result.Failure. */
    override fun resumeWith(result: kotlin.Result<Any?>) =
        resume(result.fold({ it ?: Unit }, { Result.Failure(it) }))

    @Suppress("UNCHECKED_CAST")
    private fun resume(holder: Any) {
        val outcome = try {
            val value = invokeSuspend(holder)
            if (value === CoroutineSingletons.COROUTINE_SUSPENDED) return
            kotlin.Result.success(value)
        } catch (e: Throwable) {
            kotlin.Result.failure(e)
        }
        when (val target = completion) {
            is kotlin.coroutines.Continuation<*> -> (target as kotlin.coroutines.Continuation<Any?>).resumeWith(outcome)
            null -> outcome.getOrThrow()
            else -> {
                outcome.getOrThrow()
                (target as Continuation2<Any?>).resumeWith(Result())
            }
        }
    }
}

/**
 * The coroutine [continuation] under the state machines' continuation type, for a state machine
 * to complete: what it is resumed with goes on to [continuation].
 */
class CoroutineCompletion(private val continuation: kotlin.coroutines.Continuation<Any?>) :
    Continuation2<Any?>, kotlin.coroutines.Continuation<Any?> {

    override val context: CoroutineContext
        get() = continuation.context

    override fun resumeWith(result: Result<Any?>) = continuation.resumeWith(kotlin.Result.success(result))

    override fun resumeWith(result: kotlin.Result<Any?>) = continuation.resumeWith(result)
}

/** Throws the exception of a failed call whose result holder ([result]) resumes a state machine. */
fun throwOnFailure(result: Any?) {
    Result.exceptionOrNull(result)?.let { throw it }
}
