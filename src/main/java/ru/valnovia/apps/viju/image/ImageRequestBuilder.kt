package ru.valnovia.apps.viju.image

import android.graphics.drawable.Drawable

/**
 * The request of one image as the image loader's callers configure it (placeholders, scaling,
 * listeners) before they start it with `intoView`: the app's image request of a drawable. Its
 * further calls (applyPlaceholders, addListener, ...) are in ImageRequestBuilderCalls.kt.
 */
typealias ImageRequestBuilder = ru.valnovia.apps.viju.ImageRequestBuilder<Drawable>

/**
 * Told how a request ended. Both return nothing; the view still gets the image or the error
 * drawable.
 */
interface ImageRequestListener {
    fun onLoadFailed() {}

    fun onResourceReady() {}
}
