package ru.valnovia.apps.viju

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ru.vellanix.apps.tv1000play.middleware.videomoment.databinding.PromoVideomomentItemLayoutBinding

/*
 * The promo pager page's image requests (PromoImageConfigurer, PromoLogoLoader): Glide's request
 * under the names their bodies use.
 */

/** A Glide request of a drawable, as the promo image's configuration takes it. */
typealias RequestBuilderBody = RequestBuilder<Drawable>

/** [onSuccess] gets the loaded image; a failed load goes on to the error image. */
fun RequestBuilder<Drawable>.listener(onSuccess: (Drawable) -> Unit): RequestBuilder<Drawable> =
    listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean = false

        override fun onResourceReady(
            resource: Drawable,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean,
        ): Boolean {
            onSuccess(resource)
            // false: Glide still hands the image to the view.
            return false
        }
    })

/** Applies the app's bitmap [transformation] to the loaded image. */
@Suppress("UNCHECKED_CAST")
fun RequestBuilder<Drawable>.bitmapTransform(transformation: Transformation<*>): RequestBuilder<Drawable> =
    transform(GlideBitmapTransformationWrapper(transformation as Transformation<Bitmap>))

/** The image shown when the load fails. */
fun RequestBuilder<Drawable>.errorRes(resId: Int): RequestBuilder<Drawable> = error(resId)

/** The image shown while the load runs. */
fun RequestBuilder<Drawable>.placeholderRes(resId: Int): RequestBuilder<Drawable> = placeholder(resId)

/** The page's logo is loaded: it stands for the title, whose text then hides. */
class PromoLogoCallback(private val binding: PromoVideomomentItemLayoutBinding) : () -> Unit {
    override fun invoke() {
        binding.promoTitleMovie.isVisible = false
    }
}
