/*
 * Any error passed in only makes the owning view model reset its state.
 */
package ru.valnovia.apps.viju

class ErrorHandler(val owner: OfferViewModel) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        owner.resetState()
    }
}
