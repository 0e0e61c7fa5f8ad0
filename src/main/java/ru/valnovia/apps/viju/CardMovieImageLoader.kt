/*
 * Loads the card image into binding.image with ic_placeholder_image shown both as placeholder and
 * on error. The load is configured before it is bound to the view.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.image.ImageRequestBuilder
import ru.vellanix.apps.tv1000play.feature.mobile.cardmovie.databinding.CardMovieFragmentLayoutBinding

internal class CardMovieImageLoader(private val binding: CardMovieFragmentLayoutBinding) : Function1<ImageRequestBuilder, Unit>{
    override fun invoke(load: ImageRequestBuilder) {
        load.configureLoad(
            placeHolder = R.drawable.ic_placeholder_image,
            error = R.drawable.ic_placeholder_image,
        )
        load.intoView(binding.image)
    }
}
