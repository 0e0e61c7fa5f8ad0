/*
 * Bottom-sheet menu that offers a video-quality choice and an audio-track choice, both read from
 * parcelable list arguments. Tapping either button dismisses this sheet and opens a
 * MenuListDialogFragment for that list under its own request key. Each dismissal, including the
 * one a button tap triggers, sets an empty result under "video_qualities_request_key".
 */
package ru.valnovia.apps.viju

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.databinding.FullScreenVideoPlayerMainMenuLayoutBinding

internal class VideoPlayerMainMenuDialog : BottomSheetLayoutFragment(R.layout.full_screen_video_player_main_menu_layout) {

    private val binding: FullScreenVideoPlayerMainMenuLayoutBinding by viewBinding()

    private val videoQualities: List<PlayerMenuItem> by parcelableListArgument("video_qualities_list_key")
    private val audioTracks: List<PlayerMenuItem> by parcelableListArgument("audio_tracks_list_key")

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // An empty bundle is set here on every dismissal, including the one that showMenu
        // triggers.
        setResult("video_qualities_request_key", bundleOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            buttonQuality.setOnClickListener { showMenu(items = videoQualities, requestKey = FullScreenVideoPlayer.VIDEO_QUALITIES_REQUEST_KEY) }
            buttonAudioTrack.setOnClickListener { showMenu(items = audioTracks, requestKey = FullScreenVideoPlayer.AUDIO_TRACKS_REQUEST_KEY) }
            cancel.setOnClickListener { dismiss() }

            // A button shows only when at least two items have a non-null track, so one track item
            // plus null-track items keeps it hidden.
            buttonQuality.isVisible = videoQualities.hasMultipleSelectable()
            buttonAudioTrack.isVisible = audioTracks.hasMultipleSelectable()

            // The label uses the first checked item, and null is passed when no item is checked.
            buttonQuality.setSelectedNameText(videoQualities.find { it.checked }?.formatTrackTitle())
            buttonAudioTrack.setSelectedNameText(audioTracks.find { it.checked }?.formatTrackTitle())
        }
    }

    private fun List<PlayerMenuItem>.hasMultipleSelectable(): Boolean = filter { it.track != null }.size > 1

    private fun showMenu(
        items: List<PlayerMenuItem>,
        requestKey: String,
        isMultiSelect: Boolean = false,
    ) {
        // This sheet is dismissed before the submenu is created.
        dismiss()

        MenuListDialogFragment()
            .apply {
                arguments = bundleOf(
                    "request_key" to requestKey,
                    "is_multiselect_key" to isMultiSelect,
                ).apply {
                    // The items are copied into an ArrayList because putParcelableArrayList
                    // accepts only that type.
                    putParcelableArrayList("menu_request_key", items.toArrayList())
                }
            }
            .show(parentFragmentManager, "FullScreenVideoPlayerMenuListBottomSheetDialog")
    }

    private fun PlayerMenuItem.formatTrackTitle(): String = when {
        // Items with a track, or with an empty value, show their title alone; any other item
        // passes its title and value as the two format arguments.
        track != null || value.isEmpty() -> title
        else -> getString(R.string.full_screen_video_player__title_with_value, title, value)
    }

    companion object
}
