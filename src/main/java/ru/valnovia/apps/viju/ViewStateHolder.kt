package ru.valnovia.apps.viju

interface ViewStateHolder : AppComponentBase {
    val viewState: ViewState

    /**
     * Empty marker type that declares no members.
     */
    interface ViewStateOptions
}
