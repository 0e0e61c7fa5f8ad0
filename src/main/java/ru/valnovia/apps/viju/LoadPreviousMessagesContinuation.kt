/*
 * Continuation state for loadPreviousMessagesJob: it stores the resume result and sets the sign
 * bit of label, then re-enters the job with itself as the continuation.
 */
package ru.valnovia.apps.viju

class LoadPreviousMessagesContinuation(val interactor: ChatInteractor, completion: Continuation<*>?) : ContinuationImpl(completion as Continuation<Any?>?)
{

    var messages: Any? = null
    var cursor: Any? = null
    var hasMore: Boolean = false
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return ChatInteractor.loadPreviousMessagesJob(interactor, null, 0L, this)
    }
}
