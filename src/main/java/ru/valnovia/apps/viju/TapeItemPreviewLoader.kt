/*
 * Image request configuration that calls fit and then loads the result into the item binding's
 * previewImage view.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.image.ImageRequestBuilder
import ru.vellanix.apps.tv1000play.feature.mobile.kinomstape.databinding.KinomsTapeItemV2Binding

internal class TapeItemPreviewLoader(private val binding: KinomsTapeItemV2Binding) : Function1<ImageRequestBuilder, Unit> {
    override fun invoke(builder: ImageRequestBuilder) {
        builder.fit()
        builder.intoView(binding.previewImage)
    }
}
