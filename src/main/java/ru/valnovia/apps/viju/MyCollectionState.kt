package ru.valnovia.apps.viju

/**
 * State of the "my collection" screen; every state carries the toolbar title.
 */
sealed class MyCollectionState {
    abstract val title: String

    data class Content(override val title: String) : MyCollectionState()

    data class Fail(override val title: String, val error: Throwable? = null) : MyCollectionState()

    object Loading : MyCollectionState() {
        override val title: String = ""
    }
}
