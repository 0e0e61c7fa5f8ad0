package ru.valnovia.apps.viju

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** UI model of a movie card in the catalog; the movie counterpart of [CatalogSerialItem]. */
@Parcelize
data class CatalogMovieItem(
        private val movie: UiMovie) : ViewBindingHolder<UiMovie>, Parcelable {

    /**
     * The wrapped movie itself is returned as the binding content.
     */
    override fun createBinding(): UiMovie {
        return movie
    }

    override fun toString(): String = "UiCatalogMovie(movie=$movie)"
}
