package ru.valnovia.apps.viju

import android.net.Uri

/**
 * Builds the app's own web links in the form DeepLinkRouter resolves: the first path segment
 * names the content type ("filmy", "serialy", "playlisty") and the last one is the id. Open: the
 * provider that hands it out may hand out a subclass (RouterNavigatorFactory casts what it gives).
 */
open class LinkProvider {

    /** A link to [path] with [id] as its last segment, e.g. filmy/<id>. */
    fun generateLink(path: String, id: String): Uri =
        Uri.Builder()
            .scheme(LINK_SCHEME)
            .authority(LINK_HOST)
            .appendPath(path)
            .appendPath(id)
            .build()

    /** A movie card link (ContentKind.MOVIE). */
    fun getMovieLink(id: String): Uri = generateLink(MOVIE_PATH, id)

    /** A serial card link (ContentKind.SERIAL). */
    fun getSerialLink(id: String): Uri = generateLink(SERIAL_PATH, id)

    /** The app's own link to the page shown while content loads. */
    fun loadingUri(): Uri =
        Uri.Builder()
            .scheme(LINK_SCHEME)
            .authority(LINK_HOST)
            .appendPath(LOADING_PATH)
            .build()

    /** No page: the empty link. */
    fun emptyUri(): Uri = Uri.EMPTY

    companion object {
        const val LINK_SCHEME = "https"

        // The web host the app's link filter accepts (AndroidManifest, RootActivity).
        const val LINK_HOST = "redirect.example"
        const val MOVIE_PATH = "filmy"
        const val SERIAL_PATH = "serialy"
        const val LOADING_PATH = "loading"
    }
}
