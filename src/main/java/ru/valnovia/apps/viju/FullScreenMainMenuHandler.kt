/*
 * Opens the full-screen player's main menu as a bottom-sheet dialog built from a MainMenuResult.
 * Each of the result's four lists (video qualities, audio tracks, subtitles and speeds) goes into
 * one bundle under its own key. The bundle becomes the dialog's arguments before the dialog is
 * shown on the fragment's parent fragment manager.
 */
package ru.valnovia.apps.viju

class FullScreenMainMenuHandler(
    private val fragment: FullScreenVideoPlayerFragment,
) : OneArgFunction<MainMenuResult, Unit> {
    override fun invoke(result: MainMenuResult) {
        val parentFragmentManager = fragment.parentFragmentManager
        val dialog = VideoPlayerMainMenuDialog()
        val bundle = newBundle()
        bundle.putParcelableArrayList("video_qualities_list_key", toArrayList(result.videoQualities))
        bundle.putParcelableArrayList("audio_tracks_list_key", toArrayList(result.audios))
        bundle.putParcelableArrayList("subtitles_request_key", toArrayList(result.subTitles))
        bundle.putParcelableArrayList("speeds_request_key", toArrayList(result.speeds))
        dialog.arguments = bundle
        // Setting the arguments first means the dialog already has all four lists when the
        // fragment manager creates it.
        dialog.show(parentFragmentManager, "FullScreenVideoPlayerMainMenuBottomSheetDialog")
    }
}
