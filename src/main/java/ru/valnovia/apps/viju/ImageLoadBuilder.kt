/*
 * Adapts a Glide RequestBuilder to the app's ImageRequestBuilder. Each option method passes its
 * value to the wrapped builder and returns this same object, so calls can chain. All options must
 * be set before intoView or intoCallback, because those two calls start the load. tag supplies the
 * URL through load, and listener turns Glide's two outcomes into the caller's onError and
 * onFinish.
 */
package ru.valnovia.apps.viju

import android.annotation.SuppressLint
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

// Glide request options mutate the builder in place, so their return values are ignored.
@SuppressLint("CheckResult")
class ImageLoadBuilder<T>(val creator: RequestBuilder<T>) : ImageRequestBuilder<T> {

    /** The slots that this builder's loads hold; ReleaseSlotAction frees one when its load ends. */
    val logic = SlotLogic()

    /** Told of the position picked where this builder's images show as choices (SelectItemAction). */
    var itemSelectedListener: ItemSelectedListener = ItemSelectedListener { }

    override fun size(width: Int, height: Int): ImageRequestBuilder<T> = apply {
        creator.override(width, height)
    }

    override fun transformation(selectionMode: SelectionMode): ImageRequestBuilder<T> = apply {
        selectionMode.applyTo(creator)
    }

    override fun placeholder(resId: Int): ImageRequestBuilder<T> = apply {
        creator.placeholder(resId)
    }

    override fun error(resId: Int): ImageRequestBuilder<T> = apply {
        creator.error(resId)
    }

    /**
     * Glide keeps only one listener set this way, so a second call replaces the first. onFinish
     * receives the GlideException on failure and null on success, so callers can tell the outcomes
     * apart from one callback.
     */
    override fun listener(
        onError: () -> Unit,
        onFinish: (Throwable?) -> Unit
    ): ImageRequestBuilder<T> = apply {
        creator.listener(object : RequestListener<T> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<T>?,
                isFirstResource: Boolean
            ): Boolean {
                onError()
                onFinish(e)
                // Returning false leaves the failure unhandled, so Glide still shows the drawable
                // set through error().
                return false
            }

            override fun onResourceReady(
                resource: T,
                model: Any?,
                target: Target<T>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                onFinish(null)
                // Returning false lets Glide deliver the resource to the target as usual.
                return false
            }
        })
    }

    override fun fit(): ImageRequestBuilder<T> = apply {
        creator.fitCenter()
    }

    override fun bitmapTransform(transformation: ip1): ImageRequestBuilder<T> = apply {
        creator.transform(transformation)
    }

    override fun centerCrop(): ImageRequestBuilder<T> = apply {
        creator.centerCrop()
    }

    /**
     * Sets the URL as the model Glide fetches; call it before intoView or intoCallback.
     */
    override fun tag(url: String): ImageRequestBuilder<T> = apply {
        creator.load(url)
    }

    override fun intoView(imageView: ImageView) {
        creator.into(imageView)
    }

    override fun intoCallback(callback: ImageLoadCallback<T>) {
        // Wraps the callback in CallbackTarget so that results go to it instead of to a view.
        creator.into(CallbackTarget(callback))
    }

}
