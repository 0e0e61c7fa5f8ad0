/*
 * Callback given a loaded drawable that only switches the item's moment image to centered,
 * unscaled display; the drawable itself is ignored.
 */
package ru.valnovia.apps.viju

import android.graphics.drawable.Drawable
import android.widget.ImageView
import ru.vellanix.apps.tv1000play.middleware.videomoment.databinding.VideomomentItemLayoutBinding

class VideoMomentPosterCallback(
    private val binding: VideomomentItemLayoutBinding
) : (Drawable) -> Unit {
    override fun invoke(drawable: Drawable) {
        binding.imageVideoMoment.scaleType = ImageView.ScaleType.CENTER
    }
}
