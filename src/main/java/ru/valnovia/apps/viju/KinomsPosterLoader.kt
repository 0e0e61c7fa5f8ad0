/*
 * Sets up the image request for a tape item by loading the placeholder drawable, passed for both
 * arguments of load, into the item's poster button.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.image.ImageRequestBuilder
import ru.vellanix.apps.tv1000play.feature.mobile.kinomstape.databinding.KinomsTapeItemBinding

class KinomsPosterLoader(private val binding: KinomsTapeItemBinding) : (ImageRequestBuilder) -> Unit {
    override fun invoke(builder: ImageRequestBuilder): Unit = with(builder) {
        load(R.drawable.ic_placeholder_image, R.drawable.ic_placeholder_image)
        intoView(binding.buttonMoviePoster)
    }
}
