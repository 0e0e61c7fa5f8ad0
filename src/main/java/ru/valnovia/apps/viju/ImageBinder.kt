package ru.valnovia.apps.viju

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestManager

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
            val request = requests.load(url)
            val onReady = listener
            if (onReady != null) {
                request.listener(onReady)
            }
            val builder = ImageLoadBuilder(request)
            if (transformation !== Transformation.NONE) {
                builder.bitmapTransform(transformation)
            }
            builder.intoView(view)
        }
    }
}
