/*
 * When invoked, wraps the bitmap transformation and passes it, with true, to the holder's creator
 * through v.
 */
package ru.valnovia.apps.viju

import android.graphics.Bitmap

internal class BitmapLoadAction(
  private val holder: ImageLoadBuilder<Any>,
  private val target: Transformation<Bitmap>
) : () -> Unit {
  override fun invoke() {
    holder.creator.v(BitmapTransformationWrapper(target), true)
  }
}
