package ru.valnovia.apps.viju

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Asks the user to confirm an action: [message] with a confirm button ([confirmText]) and a
 * cancel button. Confirming runs [callback]; cancelling only closes the dialog.
 */
abstract class ConfirmationDialog : DialogFragment() {

    /** Runs when the user confirms. */
    var callback: (() -> Unit)? = null

    abstract val message: Int

    abstract val confirmText: Int

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(confirmText) { _, _ -> callback?.invoke() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    fun show(fragmentManager: FragmentManager) = show(fragmentManager, javaClass.simpleName)
}

/** Asks to confirm the removal of a video moment. */
class RemoveConfirmationDialog : ConfirmationDialog() {
    override val message: Int = R.string.video_moment__remove_confirmation_text
    override val confirmText: Int = R.string.main__delete
}

/** The video moments list the removal is asked on (the tab's list). */
typealias VideoMomentsFragment = TabItemFragment

/** The removal was confirmed: the list's view model removes [videoMoment]. */
class RemoveSuccessCallback(
    private val fragment: VideoMomentsFragment,
    private val videoMoment: UiVideoMoment,
) : () -> Unit {
    override fun invoke() = fragment.viewModel.removeVideoMoment(videoMoment)
}
