package ru.valnovia.apps.viju

/**
 * Attributes of the title container: 0 navigation icon visible, 1 title, 2 padding bottom,
 * 3 padding end, 4 padding start, 5 padding top.
 */
object TitleContainerAttrs {
    val attrs: IntArray
        get() = R.styleable.TitleContainerView
}
