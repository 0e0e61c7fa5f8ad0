/*
 * Receives the result of loading the bonus promo image and, on success or failure alike, passes a
 * bitmap to the promo delegate's scaleBitmapToView together with the bonus image view and its
 * layout params. On failure the error drawable is first turned into a bitmap, so the fallback goes
 * through the same scaling path.
 */
package ru.valnovia.apps.viju

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import ru.vellanix.apps.tv1000play.feature.main.databinding.MainPromoBanerLayoutBinding

class BonusImageTarget(
    private val promo: PromoBannerAdapterDelegate,
    private val binding: MainPromoBanerLayoutBinding
) : ImageTarget<Bitmap> {

    override fun onResourceReady(image: Bitmap) {
        promo.scaleBitmapToView(binding.imageBonus.layoutParams, binding.imageBonus, image)
    }

    override fun onLoadFailed(errorDrawable: Drawable) {
        (if (errorDrawable is BitmapDrawable && errorDrawable.bitmap != null) errorDrawable.bitmap
        else {
            // A drawable with no intrinsic size, such as a plain color, is drawn into a 1×1 bitmap
            // because createBitmap rejects a zero width or height.
            val bitmap =
                if (errorDrawable.intrinsicWidth > 0 && errorDrawable.intrinsicHeight > 0) Bitmap.createBitmap(
                    errorDrawable.intrinsicWidth,
                    errorDrawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                else Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Bounds are set to the whole canvas so the drawable fills the new bitmap.
            errorDrawable.setBounds(0, 0, canvas.width, canvas.height)
            errorDrawable.draw(canvas)
            bitmap
        })?.let { promo.scaleBitmapToView(binding.imageBonus.layoutParams, binding.imageBonus, it) }
    }
}
