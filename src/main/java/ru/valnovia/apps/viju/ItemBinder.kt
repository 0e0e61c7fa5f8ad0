package ru.valnovia.apps.viju

import android.widget.ImageView
import ru.valnovia.apps.viju.image.ImageRequestBuilder

/** An image to show: its url (null: none). */
data class ImageSource(val url: String?)

fun String?.toImageSource(): ImageSource = ImageSource(this)

/** Loads the images of list rows. */
object ItemBinder {
    /** Loads [image] into [target]; [listener] configures the request and starts it. */
    fun loadImage(
        imageLoader: ImageLoader,
        target: ImageView,
        image: ImageSource,
        listener: ((ImageRequestBuilder) -> Unit)? = null,
    ) {
        imageLoader.loadImage(target, image.url, listener)
    }
}
