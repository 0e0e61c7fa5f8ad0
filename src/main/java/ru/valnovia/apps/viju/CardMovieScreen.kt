/*
 * Describes the movie card screen: it keeps one factory that, each time it is invoked, builds a
 * new CardMovieFragment whose arguments carry the content id, content type and video name under
 * fixed keys.
 */
package ru.valnovia.apps.viju

import kotlin.jvm.internal.Lambda

import androidx.core.os.bundleOf

class CardMovieScreen(
    contentId: String,
    typeContent: Int,
    videoName: String
) : FragmentScope {
    private val fragmentFactory = CardMovieFactory(contentId, typeContent, videoName)
    override val tag = "CardMovieFragment"

    /**
     * Every read returns the same factory instance, but each call to it still creates a separate
     * fragment.
     */
    override val fragmentProvider: () -> CardMovieFragment get() {
        return fragmentFactory
    }

    class CardMovieFactory(
        private val contentId: String,
        private val typeContent: Int,
        private val videoName: String,
    ) : () -> CardMovieFragment,
        Lambda<CardMovieFragment>(0) {
        override fun invoke(): CardMovieFragment {
            val fragment = CardMovieFragment()
            fragment.arguments = bundleOf(
                "content_id_key" to contentId,
                "type_content_key" to typeContent,
                "video_name_key" to videoName,
            )
            return fragment
        }
    }
}
