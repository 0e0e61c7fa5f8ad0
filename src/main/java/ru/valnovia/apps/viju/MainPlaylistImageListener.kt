package ru.valnovia.apps.viju

import androidx.core.view.isVisible
import ru.valnovia.apps.viju.image.ImageRequestListener
import ru.vellanix.apps.tv1000play.feature.main.databinding.MainPlaylistItemLayoutBinding

/**
 * The gradient over a playlist's cover is shown with the loaded cover and hidden over the
 * placeholder that replaces a cover that failed to load.
 */
class MainPlaylistImageListener(private val binding: MainPlaylistItemLayoutBinding) : ImageRequestListener {

    override fun onResourceReady() {
        binding.gradient.isVisible = true
    }

    override fun onLoadFailed() {
        binding.gradient.isVisible = false
    }
}
