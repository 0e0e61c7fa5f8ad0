/*
 * Adds window-inset amounts to a view's padding on the chosen sides. applyInsetsPadding covers all
 * four sides, and applyInsetsPaddingSides lets the caller pick them. The padding is captured in a
 * Rect when the function is called, so each run of the handler adds the insets to that starting
 * value rather than to padding it already enlarged.
 */
package ru.valnovia.apps.viju

import android.graphics.Rect
import android.view.View

/**
 * Passing every side means all four edges are recomputed from the captured padding.
 */
fun applyInsetsPadding(view: View) =
    applyInsetsPaddingSides(
        view,
        Side.LEFT,
        Side.TOP,
        Side.RIGHT,
        Side.BOTTOM,
    )

fun applyInsetsPaddingSides(
    view: View,
    vararg insetsPaddings: Side,
) {
    // Each chosen side gets its initial padding plus the matching inset; the others keep the current padding.
    wz4.i.u(view, ActionHandler({ view, insets, initialPadding ->
        view.setPadding(
            if (Side.LEFT in insetsPaddings)
                initialPadding.left + insets.c()
            else
                view.paddingLeft,
            if (Side.TOP in insetsPaddings)
                initialPadding.top + insets.e()
            else
                view.paddingTop,
            if (Side.RIGHT in insetsPaddings)
                initialPadding.right + insets.d()
            else
                view.paddingRight,
            if (Side.BOTTOM in insetsPaddings)
                initialPadding.bottom + insets.b()
            else
                view.paddingBottom
        )

        return@ActionHandler insets
    }, Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)))

    // An attached view gets wz4.h.c at once, while a detached one registers an AttachStateListener
    // instead.
    if (view.isAttachedToWindow) {
        wz4.h.c(view)
    } else {
        view.addOnAttachStateChangeListener(AttachStateListener())
    }
}
