package ru.valnovia.apps.viju

import android.graphics.drawable.Drawable
import android.widget.ImageView
import ru.vellanix.apps.tv1000play.middleware.videomoment.databinding.PromoVideomomentItemLayoutBinding

/**
 * A scaler which changes the image scale type to center.
 */
class PromoImageScaler(private val binding: PromoVideomomentItemLayoutBinding) : (Drawable) -> Unit {
    /**
     * The drawable is ignored. Only the scale type changes, so any loaded image is shown unscaled
     * and centered.
     */
    override fun invoke(p1: Drawable) {
        binding.promoImageVideoMoment.scaleType = ImageView.ScaleType.CENTER
    }
}
