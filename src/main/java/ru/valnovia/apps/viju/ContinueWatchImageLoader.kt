/*
 * Configures an image request for a continue-watching item. The same placeholder drawable is used
 * for both the loading and error states, and the target is the item's content image view.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.image.ImageRequestBuilder
import ru.vellanix.apps.tv1000play.feature.main.databinding.MainContinueWatchingItemLayoutBinding

class ContinueWatchImageLoader(private val binding: MainContinueWatchingItemLayoutBinding) : (ImageRequestBuilder) -> Unit {
    override fun invoke(it: ImageRequestBuilder) {
        with(it) {
            placeholder(R.drawable.ic_placeholder_image)
            error(R.drawable.ic_placeholder_image)
            intoView(binding.continueWatchImageContent)
        }
    }
}
