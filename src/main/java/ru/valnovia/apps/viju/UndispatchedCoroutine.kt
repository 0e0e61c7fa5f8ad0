package ru.valnovia.apps.viju

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

// Coroutine whose context carries UndispatchedMarker; it can hold a claimed thread context
// that is restored on the next resume.
internal class UndispatchedCoroutine<in T>(
    context: CoroutineContext,
    uCont: Continuation<T>
) : ScopeCoroutine<T>(if (context[UndispatchedMarker] == null) context + UndispatchedMarker else context, uCont) {

    @JvmField
    var claimedContext: CoroutineContext? = null

    @JvmField
    var claimedValue: Any? = null

    /**
     * Restores any context claimed during the previous step first, then runs uCont in its own
     * thread context without redispatching.
     */
    override fun afterResume(state: Any?) {
        claimedContext?.let {
            restoreThreadContext(it, claimedValue)
            claimedContext = null
            claimedValue = null
        }
        // resume undispatched -- update context but stay on the same dispatcher
        val result = recoverResult(state, uCont)
        val context = uCont.context
        // NO_THREAD_ELEMENTS means the context has no thread elements, so no undispatched
        // completion needs to claim anything.
        val oldValue = updateThreadContext(context, null)
        val newValue: UndispatchedCoroutine<*>? =
            if (oldValue !== NO_THREAD_ELEMENTS) updateUndispatchedCompletion(uCont, context, oldValue) else null
        try {
            uCont.resumeWith(result)
        } finally {
            // Restores here unless an undispatched completion claimed the context; a claimed
            // context is restored here only if tryRelease succeeds.
            if (newValue == null || newValue.tryRelease()) {
                restoreThreadContext(context, oldValue)
            }
        }
    }

    /**
     * Returns true only while a claimed context is held, and clears it so it is restored once.
     */
    fun tryRelease(): Boolean {
        if (claimedContext == null) return false
        claimedContext = null
        claimedValue = null
        return true
    }
}
