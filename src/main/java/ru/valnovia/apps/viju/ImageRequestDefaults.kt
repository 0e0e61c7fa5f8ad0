package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.image.ImageRequestBuilder

/**
 * Drawables of an image request, in the static form the request blocks call.
 */
object ImageRequestDefaults {
    /** Sets [placeholder] and [error] on [builder] (see [ImageRequests.setPlaceholders]); [receiverName] is not used. */
    @JvmStatic
    fun applyDrawables(builder: ImageRequestBuilder, receiverName: String, placeholder: Int, error: Int): ImageRequestBuilder =
        ImageRequests.setPlaceholders(builder, receiverName, placeholder, error)
}
