package ru.valnovia.apps.viju

/**
 * Calls [block] with [param] on the first resume and passes the result through on the second.
 */
class SuspendInvoker(
    completion: Continuation<Any?>,
    val block: TwoArgFunction<Any?, Any?, Any?>,
    val param: Any?
) : RestrictedContinuation(completion) {
    var label = 0

    /**
     * At label 0 block runs, at label 1 the resumed result is returned, and any later resume
     * throws.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            label = 2
            throwOnFailure(result)
            return result
        }
        label = 1
        // A failed result is rethrown before block is called.
        throwOnFailure(result)
        return block.invoke(param, this)
    }
}
