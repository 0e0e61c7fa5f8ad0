package ru.valnovia.apps.viju

/**
 * A screen that loads its content page by page: its loading state and whether a load is asked
 * for (ErrorResetHandler ends both on a failure).
 */
interface ContentScreen {

    /** [isLoaded]: the load is over; [isLoading]: the progress is shown. */
    fun updateLoadingState(isLoaded: Boolean, isLoading: Boolean)

    var isLoadingRequested: Boolean
}
