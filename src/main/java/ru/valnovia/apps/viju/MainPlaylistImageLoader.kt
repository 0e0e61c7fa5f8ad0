/*
 * Sets up an image request for a playlist item. It attaches a listener bound to the item's
 * binding, uses one placeholder drawable for both loading and error, and loads into the binding's
 * image view.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.image.ImageRequestBuilder
import ru.vellanix.apps.tv1000play.feature.main.databinding.MainPlaylistItemLayoutBinding

class MainPlaylistImageLoader(private val binding: MainPlaylistItemLayoutBinding) : Function1<ImageRequestBuilder, Unit> {
    override fun invoke(builder: ImageRequestBuilder) {
        builder.addListener(listener = MainPlaylistImageListener(binding))
        builder.error(R.drawable.ic_placeholder_playlist)
        builder.placeholder(R.drawable.ic_placeholder_playlist)
        builder.intoView(binding.image)
    }
}
