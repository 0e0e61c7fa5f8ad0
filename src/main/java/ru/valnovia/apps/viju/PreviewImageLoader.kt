/*
 * Configures an image request for a tape item: fit sizing, then the binding's preview view as the
 * target.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.image.ImageRequestBuilder
import ru.vellanix.apps.tv1000play.feature.mobile.kinomstape.databinding.KinomsTapeItemBinding

class PreviewImageLoader(
    val binding: KinomsTapeItemBinding
) : Function1<ImageRequestBuilder, Unit> {
    
    override operator fun invoke(fp: ImageRequestBuilder) {
        fp.fit()
        fp.intoView(binding.preview)
    }
}
