package ru.valnovia.apps.viju

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Binds a remote image into an ImageView: the caller's block configures the request and starts it
 * with [ImageRequest.Builder.into].
 */
object ImageBinder {

    fun bind(
        viewHolderFactory: ImageLoader,
        imageView: ImageView,
        url: String,
        imageLoadCallback: (ImageRequest.Builder) -> Unit,
    ) {
        imageLoadCallback(ImageRequest.Builder(viewHolderFactory.with(imageView.context), url))
    }
}

/**
 * One image request (Glide underneath).
 */
class ImageRequest private constructor() {

    class Builder(private val requests: RequestManager, private val url: String) {

        private var transformation: Transformation<*> = Transformation.NONE

        private var listener: ((Drawable) -> Unit)? = null

        fun transformation(transformation: Transformation<*>): Builder = apply {
            this.transformation = transformation
        }

        /**
         * [listener] gets the drawable once it is ready (before it is shown).
         */
        fun target(listener: (Drawable) -> Unit): Builder = apply {
            this.listener = listener
        }

        /**
         * Starts the request into [view]. A transformation other than NONE is a bitmap
         * transformation.
         */
        fun into(view: ImageView) {
            var request = requests.load(url)
            if (transformation !== Transformation.NONE) {
                @Suppress("UNCHECKED_CAST")
                request = request.transform(GlideBitmapTransformationWrapper(transformation as Transformation<Bitmap>))
            }
            val onReady = listener
            if (onReady != null) {
                request = request.listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean = false

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (resource != null) onReady(resource)
                        return false
                    }
                })
            }
            request.into(view)
        }
    }
}
