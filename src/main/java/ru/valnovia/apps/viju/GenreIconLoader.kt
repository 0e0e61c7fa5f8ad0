/*
 * Configures an image request for a genre item, setting the ic_empty placeholder and the binding's
 * icon as the target view.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.image.ImageRequestBuilder
import ru.vellanix.apps.tv1000play.feature.main.databinding.MainGenresItemLayoutBinding

class GenreIconLoader(val binding: MainGenresItemLayoutBinding) : (ImageRequestBuilder) -> Unit {
    override fun invoke(builder: ImageRequestBuilder) {
        with(builder) {
            placeholder(R.drawable.ic_empty)
            intoView(binding.icon)
        }
    }
}
