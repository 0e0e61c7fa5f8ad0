/*
 * Captures the settings of a full-screen video player screen and supplies a provider lambda that
 * builds a FullScreenVideoPlayerFragment with those settings packed into its arguments. It also
 * supplies a fixed tag string. Each call of the provider creates a new fragment instance rather
 * than reusing one.
 */
package ru.valnovia.apps.viju

import androidx.core.os.bundleOf

public class FullScreenVideoPlayerFragmentHolder(
    typeVideoPlayer: Int,
    contentId: String?,
    typeContent: Int?,
    title: String?,
    serialTitle: String?,
    streamManifest: StreamManifest2?,
    watchingItem: UiWatchingItem?,
    serialId: String?
) :
    FragmentScope {
    override val fragmentProvider: () -> FullScreenVideoPlayerFragment = {
        FullScreenVideoPlayerFragment().also {
            // Each constructor value is stored under its own string key, and null values go into
            // the bundle as null.
            it.arguments = bundleOf(
                "type_video_player_key" to typeVideoPlayer,
                "content_id_key" to contentId,
                "type_content_key" to typeContent,
                "title_key" to title,
                "serial_title_key" to serialTitle,
                "stream_manifest_key" to streamManifest,
                "watching_item_key" to watchingItem,
                "serial_key" to serialId,
            )
        }
    }
    override val tag: String = "FullScreenVideoPlayerFragment"
}
