/*
 * Coroutine body bound to an offer view model, whose result is the current value of that model's
 * offers state.
 */
package ru.valnovia.apps.viju

class LoadOffersContinuation(
    val viewModel2: OfferInfoViewModel,
    completion: Continuation2<in LoadOffersContinuation>?,
) : SuspendLambdaBase(1, completion), OneArgFunction<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        LoadOffersContinuation(viewModel2, o as Continuation2<in LoadOffersContinuation>)
        CoroutineSupport.throwOnFailure(Unit)
        return viewModel2.offersState.current
    }

    override fun invokeSuspend(result: Any?): Any? {
        // A failed resume result is rethrown before the state is read.
        CoroutineSupport.throwOnFailure(result)
        return viewModel2.offersState.current
    }
}
