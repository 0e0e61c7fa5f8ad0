package ru.valnovia.apps.viju.image

import android.widget.ImageView
import ru.valnovia.apps.viju.Transformation

/**
 * The request of one image as the image loader's callers configure it (placeholders, scaling,
 * listeners) before they start it with [intoView].
 */
interface ImageRequestBuilder {

    fun placeholder(placeholderId: Int): ImageRequestBuilder

    fun error(errorId: Int): ImageRequestBuilder

    /** The same as [placeholder] and [error] together. */
    fun applyPlaceholders(loading: Int, error: Int): ImageRequestBuilder

    /** The same as [applyPlaceholders]. */
    fun configureLoad(placeHolder: Int, error: Int): ImageRequestBuilder = applyPlaceholders(placeHolder, error)

    /** The same as [applyPlaceholders]. */
    fun load(placeholderId: Int, errorId: Int): ImageRequestBuilder = applyPlaceholders(placeholderId, errorId)

    fun fit(): ImageRequestBuilder

    fun centerCrop(): ImageRequestBuilder

    /** Applies the app's bitmap [transformation] to the loaded image. */
    fun bitmapTransform(transformation: Transformation<*>): ImageRequestBuilder

    /** [onReady] runs once the image is loaded. */
    fun listener(onReady: () -> Unit): ImageRequestBuilder

    /** [listener] is told of a failed and of a finished load. */
    fun addListener(listener: ImageRequestListener): ImageRequestBuilder

    /** Terminal call: starts the load into [imageView]. */
    fun intoView(imageView: ImageView)

    /** The same as [intoView]. */
    fun into(imageView: ImageView) = intoView(imageView)
}

/**
 * Told how a request ended. Both return nothing; the view still gets the image or the error
 * drawable.
 */
interface ImageRequestListener {
    fun onLoadFailed() {}

    fun onResourceReady() {}
}
