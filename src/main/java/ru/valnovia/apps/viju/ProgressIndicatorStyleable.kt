package ru.valnovia.apps.viju

/**
 * Attributes of [ProgressIndicatorView]: 0 spacing, 1 disabled colour, 2 enabled colour,
 * 3 hasProgress, 4 line width.
 */
object ProgressIndicatorStyleable {
    val attributes: IntArray
        get() = R.styleable.ProgressIndicatorView
}
