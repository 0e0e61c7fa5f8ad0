/*
 * On any Throwable, calls updateLoadingState(true, false) on the host and clears its
 * isLoadingRequested flag.
 */
package ru.valnovia.apps.viju

class ErrorResetHandler(val host: ContentScreen) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        host.updateLoadingState(true, false)
        host.isLoadingRequested = false
    }
}
