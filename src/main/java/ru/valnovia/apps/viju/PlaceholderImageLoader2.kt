/*
 * Adds the same placeholder drawable in both placeholder slots of an image request, then targets
 * the binding's content image view.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.image.ImageRequestBuilder
import ru.vellanix.apps.tv1000play.feature.main.databinding.MainContentItemLayoutBinding

class PlaceholderImageLoader2(
    private val binding: MainContentItemLayoutBinding
) : (ImageRequestBuilder) -> Unit {
    override fun invoke(request: ImageRequestBuilder) {
        with(request) {
            ImageRequests.setPlaceholders(
                this,
                "\$this\$load",
                R.drawable.ic_placeholder_image,
                R.drawable.ic_placeholder_image
            )
            // The target is set last, so the placeholders are already in the request when the view
            // is given.
            into(binding.imageContent)
        }
    }
}
