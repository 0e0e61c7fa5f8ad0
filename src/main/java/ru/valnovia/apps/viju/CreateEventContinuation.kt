/*
 * Holds the resumable state of a suspending DsmlAnalytic.createEvent call: the step label, a
 * timestamp, up to seven saved arguments and the last result.
 */
package ru.valnovia.apps.viju

internal class CreateEventContinuation(owner: DsmlAnalytic, completion: Continuation2<Any?>?) :
    ContinuationBase(
        completion
    ) {
    var resultState: Int = 0
    var result: Object? = null
    var timestamp: Long = 0
    var label: Int = 0
    var arg0: Object? = null
    var arg1: Object? = null
    var arg2: Object? = null
    var arg3: Object? = null
    var arg4: Object? = null
    var arg5: Object? = null
    var arg6: Object? = null
    val analytic: DsmlAnalytic
    init {
        analytic = owner
    }

    public override fun invokeSuspend(stepResult: Object?): Any? {
        result = stepResult
        // Sets the highest bit of resultState before createEvent is re-entered with null arguments
        // and this object.
        resultState = resultState or Int.MIN_VALUE
        return DsmlAnalytic.createEvent(analytic, null, null, null, this)
    }
}
