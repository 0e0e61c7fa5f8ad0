package ru.valnovia.apps.viju

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Glide's bitmap transformation, as ImageLoadBuilder takes it. */
typealias ip1 = Transformation<Bitmap>

/** The first commit's Glide wrapper of the app's bitmap transformation. */
typealias BitmapTransformationWrapper = GlideBitmapTransformationWrapper

/** Sets the request's disk cache strategy of the same name. */
fun SelectionMode.applyTo(request: RequestBuilder<*>) {
    request.diskCacheStrategy(
        when (this) {
            SelectionMode.ALL -> DiskCacheStrategy.ALL
            SelectionMode.AUTOMATIC -> DiskCacheStrategy.AUTOMATIC
            SelectionMode.NONE -> DiskCacheStrategy.NONE
        }
    )
}

/**
 * Glide's transform under its short name: a required transformation fails the load where it
 * can't be applied, an optional one is skipped there.
 */
fun <T> RequestBuilder<T>.v(transformation: Transformation<Bitmap>, isRequired: Boolean): RequestBuilder<T> =
    if (isRequired) transform(transformation) else optionalTransform(transformation)

/** Starts the request again off the main thread; the result goes to Glide's caches. */
fun RequestBuilder<*>.enqueue() {
    submit()
}

/** The Glide target that hands the loaded resource to [callback]. */
fun <T> CallbackTarget(callback: ImageLoadCallback<T>): CustomTarget<T> = ImageCallbackTarget(callback)

/** A Glide target that hands the loaded resource to an [ImageLoadCallback]. */
class ImageCallbackTarget<T>(private val callback: ImageLoadCallback<T>) : CustomTarget<T>() {

    override fun onResourceReady(resource: T & Any, transition: Transition<in T>?) {
        callback.onResult(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
