package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.image.ImageRequestBuilder
import ru.vellanix.apps.tv1000play.middleware.catalog.databinding.CatalogItemLayoutBinding

/**
 * Loads a catalog item's image into the row's image view, with the image placeholder shown while
 * loading and on failure.
 */
class ImageCallback(private val binding: CatalogItemLayoutBinding) : (ImageRequestBuilder) -> Unit {
    override fun invoke(builder: ImageRequestBuilder) {
        with(builder) {
            applyPlaceholders(R.drawable.ic_placeholder_image, R.drawable.ic_placeholder_image)
            intoView(binding.imageCatalogItem)
        }
    }
}
