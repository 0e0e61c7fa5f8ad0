/*
 * Sets the builder's creator to FIT scaling with FitTransformation and turns on scaleOnly.
 */
package ru.valnovia.apps.viju

class EnableFlagAction(val flagHolder: ImageLoadBuilder<Any>) : () -> Unit {
    override fun invoke() {
        flagHolder.creator.applyTransform(ScaleMode.FIT, FitTransformation()).scaleOnly = true
    }
}
