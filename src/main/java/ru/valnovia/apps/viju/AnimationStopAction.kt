/*
 * When invoked, stops the drawable only if it is non-null and isActive was false at construction.
 */
package ru.valnovia.apps.viju

import android.graphics.drawable.AnimatedVectorDrawable

class AnimationStopAction(
    private val isActive: Boolean,
    private val drawable: AnimatedVectorDrawable?
) : Function0<Unit> {
    override fun invoke() {
        if (!isActive) {
            if (drawable != null) {
                drawable.stop()
            }
        }
    }
}
