/*
 * Image-load block that uses one placeholder drawable for both the loading and the error state,
 * then targets the given ImageView.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.image.ImageRequestBuilder
import android.widget.ImageView

class PlaceholderImageLoader(
    private val imageView: ImageView,
) : (ImageRequestBuilder) -> Unit {
    override fun invoke(`$this$load`: ImageRequestBuilder) {
        `$this$load`.applyPlaceholders(loading = R.drawable.ic_placeholder_image, error = R.drawable.ic_placeholder_image)
        `$this$load`.intoView(imageView)
    }
}
