/*
 * Error callback: whatever throwable it receives, it sets the owner's stateFlow to
 * LoadState.Error.
 */
package ru.valnovia.apps.viju

class FailureHandler(
    private val owner: OfferInfoDelegateImpl
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable): Unit {
        owner.stateFlow.value = LoadState.Error
    }
}
