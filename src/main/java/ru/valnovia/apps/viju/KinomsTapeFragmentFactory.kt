/*
 * Builds a new KinomsTapeFragment on every call and packs the six captured values into its
 * arguments under fixed string keys. Any code that reads these arguments must use the same key
 * strings.
 */
package ru.valnovia.apps.viju

import androidx.core.os.bundleOf

/**
 * Creates a KinomsTapeFragment with its arguments bundle.
 */
class KinomsTapeFragmentFactory(
    private val idPlaylist: String,
    private val idVideoMoment: String,
    private val contentId: String,
    private val namePlaylist: String,
    private val isFromUserCollection: Boolean,
    private val isMomentFeed: Boolean,
) : () -> KinomsTapeFragment {
    override fun invoke(): KinomsTapeFragment = KinomsTapeFragment().apply {
        arguments = bundleOf(
            "id_playlist_key" to idPlaylist,
            "id_video_moment_key" to idVideoMoment,
            "content_id_key" to contentId,
            "name_playlist_key" to namePlaylist,
            "is_from_user_collection_key" to isFromUserCollection,
            "is_moment_feed_key" to isMomentFeed,
        )
    }
}
