package ru.valnovia.apps.viju

import android.graphics.Rect
import com.google.android.exoplayer2.ui.DefaultTimeBar

/*
 * Two private fields of the player's time bar, under the names the time bar's own scrubber
 * animation (AnimatorUpdater kind 0) uses for them. The library offers no accessor, so they are
 * read and written through reflection.
 */

private val scrubberScaleField = DefaultTimeBar::class.java.getDeclaredField("scrubberScale").apply { isAccessible = true }

private val seekBoundsField = DefaultTimeBar::class.java.getDeclaredField("seekBounds").apply { isAccessible = true }

/**
 * Scale of the scrubber circle: 0 hidden, 1 full size.
 */
var DefaultTimeBar.O: Float
    get() = scrubberScaleField.getFloat(this)
    set(value) = scrubberScaleField.setFloat(this, value)

/**
 * Area of the bar that takes seek touches, which is redrawn when the scrubber changes.
 */
val DefaultTimeBar.a: Rect
    get() = seekBoundsField.get(this) as Rect
