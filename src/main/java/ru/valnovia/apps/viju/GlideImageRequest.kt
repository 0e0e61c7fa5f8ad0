package ru.valnovia.apps.viju

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ru.valnovia.apps.viju.image.ImageRequestBuilder
import ru.valnovia.apps.viju.image.ImageRequestListener

/**
 * [ImageRequestBuilder] on a Glide request. Glide options change the request in place, so the
 * values they return are not kept.
 */
@SuppressLint("CheckResult")
class GlideImageRequest(private val request: RequestBuilder<Drawable>) : ImageRequestBuilder {

    private val listeners = ArrayList<RequestListener<Drawable>>()

    override fun placeholder(placeholderId: Int): ImageRequestBuilder = apply {
        request.placeholder(placeholderId)
    }

    override fun error(errorId: Int): ImageRequestBuilder = apply {
        request.error(errorId)
    }

    override fun applyPlaceholders(loading: Int, error: Int): ImageRequestBuilder = apply {
        request.placeholder(loading)
        request.error(error)
    }

    override fun fit(): ImageRequestBuilder = apply {
        request.fitCenter()
    }

    override fun centerCrop(): ImageRequestBuilder = apply {
        request.centerCrop()
    }

    @Suppress("UNCHECKED_CAST")
    override fun bitmapTransform(transformation: Transformation<*>): ImageRequestBuilder = apply {
        request.transform(GlideBitmapTransformationWrapper(transformation as Transformation<Bitmap>))
    }

    override fun listener(onReady: () -> Unit): ImageRequestBuilder = addListener(object : ImageRequestListener {
        override fun onResourceReady() = onReady()
    })

    override fun addListener(listener: ImageRequestListener): ImageRequestBuilder = apply {
        listeners.add(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                listener.onLoadFailed()
                // false: Glide still shows the error drawable.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                listener.onResourceReady()
                // false: Glide still hands the image to the view.
                return false
            }
        })
    }

    override fun intoView(imageView: ImageView) {
        listeners.forEach { request.addListener(it) }
        request.into(imageView)
    }
}
