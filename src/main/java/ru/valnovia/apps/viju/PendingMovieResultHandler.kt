/*
 * Boolean callback that runs onTrue on true. On false it clears the view model's collection
 * actions and writes the captured pending movie, flagA and flagB back into it.
 */
package ru.valnovia.apps.viju

internal class PendingMovieResultHandler(
    private val onTrue: Function0<Unit>,
    private val screen: KinomsTapeViewModel,
    private val state: UiVideoMoment,
    private val flagA: Boolean,
    private val flagB: Boolean
) : Function1<Boolean, Unit> {
    override fun invoke(boolean: Boolean) {
        if (boolean) {
            onTrue()
        } else {
            screen.collectionActions.clear()
            screen.pendingMovie = state
            screen.hasError = flagA
            screen.isFirstLoad = flagB
        }
    }
}
