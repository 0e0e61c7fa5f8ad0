package ru.valnovia.apps.viju

/**
 * The dispatchers the repositories run on: primary for the main thread, secondary for background
 * work (ThemeStyleProvider gives Main and Default).
 */
interface DualSource {
    val primary: TaskDispatcher
    val secondary: TaskDispatcher

    /** Same as [secondary]. */
    fun background(): TaskDispatcher = secondary
}
