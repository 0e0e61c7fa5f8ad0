/*
 * Asks for confirmation before a video moment is removed. It shows a RemoveConfirmationDialog on
 * the fragment's parent fragment manager, with a callback that holds both the fragment and the
 * chosen moment.
 */
package ru.valnovia.apps.viju

import androidx.fragment.app.FragmentManager

internal class RemoveSuccessHandler(private val fragment: VideoMomentsFragment) : (UiVideoMoment) -> Unit {
    override fun invoke(videoMoment: UiVideoMoment) {
        val parentFragmentManager: FragmentManager = fragment.parentFragmentManager
        val removeSuccessCallback = RemoveSuccessCallback(fragment, videoMoment)
        val dialog: ConfirmationDialog = RemoveConfirmationDialog()
        dialog.callback = removeSuccessCallback
        dialog.show(parentFragmentManager)
    }
}
