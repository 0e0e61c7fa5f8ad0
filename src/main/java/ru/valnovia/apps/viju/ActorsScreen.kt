package ru.valnovia.apps.viju

import androidx.core.os.bundleOf

/**
 * The seasons and episodes of a serial; the chosen episode comes back as the screen's result.
 */
class ActorsScreen(movie: UiSerial) : FragmentScope {
    override val fragmentProvider: () -> SeasonFragment = {
        SeasonFragment().apply {
            // SeasonFragment requires the serial under ARG_SERIES_DATA.
            arguments = bundleOf("ARG_SERIES_DATA" to movie)
        }
    }

    override val key: String = "SeasonFragment"
}
