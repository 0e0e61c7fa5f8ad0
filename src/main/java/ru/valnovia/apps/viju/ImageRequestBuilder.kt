package ru.valnovia.apps.viju

import android.widget.ImageView

/**
 * Builder for an image loading request.
 *
 * @param T_ The type of resource that the request delivers.
 */
interface ImageRequestBuilder<T_> {

    fun size(width: Int, height: Int): ImageRequestBuilder<T_>

    /** How the loaded image is kept in the disk cache. */
    fun transformation(selectionMode: SelectionMode): ImageRequestBuilder<T_>

    fun placeholder(resId: Int): ImageRequestBuilder<T_>

    fun error(resId: Int): ImageRequestBuilder<T_>

    /**
     * onError runs when the load fails; onFinish runs when it ends, with the failure or null.
     */
    fun listener(
        onError: () -> Unit,
        onFinish: (Throwable?) -> Unit
    ): ImageRequestBuilder<T_>

    fun fit(): ImageRequestBuilder<T_>

    fun bitmapTransform(transformation: ip1): ImageRequestBuilder<T_>

    fun centerCrop(): ImageRequestBuilder<T_>

    fun tag(url: String): ImageRequestBuilder<T_>

    /**
     * Terminal call: starts the load into the view and returns nothing.
     */
    fun intoView(imageView: ImageView)

    /**
     * Terminal call: delivers the result to callback instead of a view.
     */
    fun intoCallback(callback: ImageLoadCallback<T_>)
}
