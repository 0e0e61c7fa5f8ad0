package ru.valnovia.apps.viju

/**
 * Attributes of the tab view: 0 selected tab position, 1 tab names array, 2 tab mode.
 */
object VijuTabViewStyleable {
    val IMPL: IntArray
        get() = R.styleable.VijuTabView
}
