/*
 * On any Throwable, switches the view model's loading state off.
 */
package ru.valnovia.apps.viju

class ErrorDismissHandler(private val player: KinomsTapeViewModel) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) = player.setLoading(false)
}
