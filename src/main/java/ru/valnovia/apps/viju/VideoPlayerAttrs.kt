package ru.valnovia.apps.viju

/**
 * Attribute arrays of the full-screen player widgets.
 */
object VideoPlayerAttrs {

    /**
     * 0 divider, 1 name icon, 2 name icon tint, 3 name icon visibility, 4 name, 5 name colour,
     * 6 name size, 7 selected name, 8 selected name colour, 9 selected name size.
     */
    val menuItem: IntArray
        get() = R.styleable.FullScreenVideoPlayerMenuItemView

    /** 0 text appearance, 1 text colour, 2 current time, 3 divider, 4 full time. */
    val timeView: IntArray
        get() = R.styleable.TimeView
}
