package ru.valnovia.apps.viju

import android.graphics.Bitmap
import android.widget.ImageView
import ru.valnovia.apps.viju.image.ImageRequestListener

/*
 * The image request's calls that its callers make beyond ImageRequestBuilder's own members, each on
 * those members.
 */

/** The same as [ImageRequestBuilder.placeholder] and [ImageRequestBuilder.error] together. */
fun <T> ImageRequestBuilder<T>.applyPlaceholders(loading: Int, error: Int): ImageRequestBuilder<T> =
    placeholder(loading).error(error)

/** The same as [applyPlaceholders]. */
fun <T> ImageRequestBuilder<T>.configureLoad(placeHolder: Int, error: Int): ImageRequestBuilder<T> =
    applyPlaceholders(placeHolder, error)

/** The same as [applyPlaceholders]. */
fun <T> ImageRequestBuilder<T>.load(placeholderId: Int, errorId: Int): ImageRequestBuilder<T> =
    applyPlaceholders(placeholderId, errorId)

/** The same as [ImageRequestBuilder.intoView]. */
fun <T> ImageRequestBuilder<T>.into(imageView: ImageView) = intoView(imageView)

/** Applies the app's bitmap [transformation] to the loaded image. */
@Suppress("UNCHECKED_CAST")
fun <T> ImageRequestBuilder<T>.bitmapTransform(transformation: Transformation<*>): ImageRequestBuilder<T> =
    bitmapTransform(GlideBitmapTransformationWrapper(transformation as Transformation<Bitmap>))

/** [onReady] runs once the image is loaded. */
fun <T> ImageRequestBuilder<T>.listener(onReady: () -> Unit): ImageRequestBuilder<T> =
    addListener(object : ImageRequestListener {
        override fun onResourceReady() = onReady()
    })

/**
 * [listener] is told of a failed and of a finished load. It takes the place of a listener set
 * earlier, as [ImageRequestBuilder.listener] does.
 */
fun <T> ImageRequestBuilder<T>.addListener(listener: ImageRequestListener): ImageRequestBuilder<T> {
    var failed = false
    return this.listener(
        onError = {
            failed = true
            listener.onLoadFailed()
        },
        onFinish = {
            if (!failed) listener.onResourceReady()
        }
    )
}
