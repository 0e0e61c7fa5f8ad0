package ru.valnovia.apps.viju

import android.view.View

/**
 * A button of the attachment dialog: it closes the dialog and, by its [index], picks a picture
 * from the gallery (0), takes a photo after the camera's permission dialog (1) or picks any file
 * from the storage (2) for the dialog's fragment.
 */
internal class AttachmentClickListener(
    private val dialog: AttachmentDialog,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        val fragment = dialog.fragment
        when (index) {
            0 -> fragment.pickFileLauncher?.launch("image/*")
            1 -> fragment.dialogState?.showDialog()
            else -> fragment.pickFileLauncher?.launch("*/*")
        }
    }
}
