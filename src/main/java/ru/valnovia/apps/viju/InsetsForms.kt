package ru.valnovia.apps.viju

import android.graphics.Rect
import android.view.View

/**
 * The insets listener of ActionHandler's insets form (id 21) for a Kotlin block: every call gets the
 * same [initialPadding] captured here.
 */
fun ActionHandler(
    block: (View, WindowInsetsState, Rect) -> WindowInsetsState,
    initialPadding: Rect,
): InsetsListener = InsetsListener { v, insets -> block(v, insets, initialPadding) }
