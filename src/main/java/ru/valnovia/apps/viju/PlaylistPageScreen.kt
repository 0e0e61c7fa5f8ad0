/*
 * Describes the playlist page screen with a fixed tag and a provider that creates a fragment with
 * the four constructor values in its arguments bundle.
 */
package ru.valnovia.apps.viju

import androidx.core.os.bundleOf

class PlaylistPageScreen(
    idPlaylist: String,
    contentId: String,
    namePlaylist: String,
    isVisibleNameContent: Boolean,
) : FragmentScope {
    override val tag: String = "PlaylistPageFragment"
    /**
     * The values are captured once, and each call of the provider returns a new fragment instance.
     */
    override val fragmentProvider: () -> PlaylistPageFragment = PlaylistPageFragmentFactory(idPlaylist, contentId, namePlaylist, isVisibleNameContent)

    class PlaylistPageFragmentFactory(
        private val idPlaylist: String,
        private val contentId: String,
        private val namePlaylist: String,
        private val isVisibleNameContent: Boolean,
    ) : () -> PlaylistPageFragment {
    override fun invoke(): PlaylistPageFragment = PlaylistPageFragment().apply {
        // The keys are plain strings, so anything reading these arguments has to use exactly the
        // same spelling.
        arguments = bundleOf(
            "id_playlist_arg" to idPlaylist,
            "content_id_arg" to contentId,
            "name_playlist_arg" to namePlaylist,
            "is_visible_name_content_arg" to isVisibleNameContent,
        )
    }
    }
}
