package ru.valnovia.apps.viju

/**
 * The state of one load of the feature toggles: complete once the load has finished.
 */
class ToggleLoadResult(private val complete: Boolean) {
    fun isComplete(): Boolean = complete
}
