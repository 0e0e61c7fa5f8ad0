package ru.valnovia.apps.viju

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Receives a loaded image, or the error drawable when loading fails.
 */
interface ImageTarget<T> {
    fun onResourceReady(image: T)

    fun onLoadFailed(errorDrawable: Drawable) {}
}

/**
 * Loads the image into [target]; a failure without an error drawable reaches nobody.
 */
fun <T : Any> RequestBuilder<T>.into(target: ImageTarget<T>): CustomTarget<T> =
    into(object : CustomTarget<T>() {
        override fun onResourceReady(resource: T, transition: Transition<in T>?) {
            target.onResourceReady(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            errorDrawable?.let { target.onLoadFailed(it) }
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    })
