package ru.valnovia.apps.viju

/**
 * Sealed, so when over it is exhaustive; every state is a singleton.
 */
sealed class ViewState {
    object Idle : ViewState()
    object Success : ViewState()
    object Loading : ViewState()
    object Empty : ViewState()
    object Error : ViewState()

    companion object {
        /**
         * The load failed: the Error state, under the name the new password screen's handler uses.
         */
        val Failure: ViewState get() = Error
    }
}
