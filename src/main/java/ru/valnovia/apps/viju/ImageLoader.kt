package ru.valnovia.apps.viju

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.valnovia.apps.viju.image.ImageRequestBuilder

/**
 * Loads images (posters, previews, logos) from their urls into views, on Glide. A caller may pass
 * a block that configures the request (placeholders, scaling, listeners); such a block starts the
 * load itself with `intoView`. Without a block the image goes straight into the view.
 */
open class ImageLoader {

    /** Glide's request manager for loads the caller builds itself. */
    fun with(context: Context): RequestManager = Glide.with(context)

    /**
     * Loads [url] into [view]. [crossFade] fades the image in; [onResourceReady] runs once it is
     * loaded.
     */
    fun load(
        view: ImageView,
        url: String?,
        crossFade: Boolean = false,
        listener: ((ImageRequestBuilder) -> Unit)? = null,
        onResourceReady: (() -> Unit)? = null,
    ) {
        val request = request(view, url, crossFade)
        if (onResourceReady != null) {
            request.listener(onResourceReady)
        }
        start(request, view, listener)
    }

    /** Loads [url] into [view]; [listener] and [requestListener] are the same block under two names. */
    fun loadImage(
        view: ImageView,
        url: String?,
        listener: ((ImageRequestBuilder) -> Unit)? = null,
        requestListener: ((ImageRequestBuilder) -> Unit)? = null,
    ) {
        start(request(view, url, false), view, listener ?: requestListener)
    }

    /** Loads a poster; [crossFade] fades it in. */
    fun loadPoster(
        view: ImageView,
        url: String?,
        crossFade: Boolean = false,
        listener: ((ImageRequestBuilder) -> Unit)? = null,
    ) {
        start(request(view, url, crossFade), view, listener)
    }

    /** Loads an icon; [onLoaded] configures the request. */
    fun bindImage(view: ImageView, url: String?, onLoaded: ((ImageRequestBuilder) -> Unit)? = null) {
        start(request(view, url, false), view, onLoaded)
    }

    private fun request(view: ImageView, url: String?, crossFade: Boolean): ImageLoadBuilder<Drawable> {
        val builder = Glide.with(view).load(url)
        if (crossFade) {
            builder.transition(DrawableTransitionOptions.withCrossFade())
        }
        return ImageLoadBuilder(builder)
    }

    private fun start(request: ImageRequestBuilder, view: ImageView, block: ((ImageRequestBuilder) -> Unit)?) {
        if (block != null) {
            block(request)
        } else {
            request.intoView(view)
        }
    }

    companion object {
        /**
         * Loads the image at [src] into [imageView] while [loading] shows: [showLoadingAction] runs
         * as the load starts (the error view [error] hides), [resetSessionAction] when it fails
         * (the error view shows).
         */
        fun load(
            imageView: ImageView,
            src: String,
            loading: View?,
            error: View?,
            showLoadingAction: () -> Unit,
            resetSessionAction: () -> Unit,
        ) {
            loading?.visibility = View.VISIBLE
            error?.visibility = View.GONE
            showLoadingAction()
            Glide.with(imageView).load(src).into(object : CustomViewTarget<ImageView, Drawable>(imageView) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    loading?.visibility = View.GONE
                    view.setImageDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    loading?.visibility = View.GONE
                    error?.visibility = View.VISIBLE
                    resetSessionAction()
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    view.setImageDrawable(placeholder)
                }
            })
        }
    }
}

/**
 * The image loader, under the name the list delegates and components use for it (every use is
 * `imageLoader` / `getImageLoader()` / `previewImage`). The first commit's ViewHolderFactory.kt, an
 * interface of two holder builders that nothing calls, stays out of the build.
 */
typealias ViewHolderFactory = ImageLoader
