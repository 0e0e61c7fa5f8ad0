package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.image.ImageRequestBuilder

/**
 * Static form of the request options, as Java-shaped callers use them.
 */
object ImageRequests {
    /** The same drawable rules as [ImageRequestBuilder.applyPlaceholders]; [receiverName] is not used. */
    @JvmStatic
    fun setPlaceholders(builder: ImageRequestBuilder, receiverName: String, placeholder: Int, error: Int): ImageRequestBuilder =
        builder.applyPlaceholders(placeholder, error)
}
