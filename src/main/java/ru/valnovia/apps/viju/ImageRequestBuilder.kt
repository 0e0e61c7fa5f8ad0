package ru.valnovia.apps.viju

import android.graphics.Bitmap
import android.widget.ImageView

/**
 * Builder for an image loading request.
 *
 * @param T_ The type of resource that the request delivers.
 */
interface ImageRequestBuilder<T_> {

    fun size(width: Int, height: Int): ImageRequestBuilder<T_>

    fun selectionMode(selectionMode: SelectionMode): ImageRequestBuilder<T_>

    fun placeholder(placeholderId: Int): ImageRequestBuilder<T_>

    fun error(errorId: Int): ImageRequestBuilder<T_>

    /**
     * Terminal call: starts the load into the view and returns nothing.
     */
    fun into(imageView: ImageView)

    /**
     * Both callbacks default to no-ops.
     */
    fun loadListener(
        onStart: () -> Unit = {},
        onLoaded: (T_) -> Unit = {}
    ): ImageRequestBuilder<T_>

    fun fitCenter(): ImageRequestBuilder<T_>

    fun transform(transformation: Transformation<Bitmap>): ImageRequestBuilder<T_>

    fun crop(): ImageRequestBuilder<T_>

    fun tag(tag: String): ImageRequestBuilder<T_>

    /**
     * Terminal call: delivers the result to callback instead of a view.
     */
    fun hold(callback: LoadTarget<T_>)
}
