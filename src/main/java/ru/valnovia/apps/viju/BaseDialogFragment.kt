/*
 * An abstract fragment base that holds an optional permission-dialog state and two result
 * launchers, and ties them to the view lifecycle. When the view is destroyed, every launcher is
 * cancelled, any shown dialog is dismissed and all references are cleared. Only whether the dialog
 * was showing survives recreation, so a subclass must assign dialogState before view state is
 * restored for the dialog to reappear.
 */
package ru.valnovia.apps.viju

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.fragment.app.Fragment

abstract class BaseDialogFragment : Fragment() {

    internal var dialogState: CameraPermissionDialog? = null
    var pickImageLauncher: ResultLauncher<Uri>? = null
    var pickFileLauncher: ResultLauncher<String>? = null

    fun getStringArgument(key: String, defaultValue: String): String =
        arguments?.getString(key) ?: defaultValue

    /**
     * File-scheme URIs are turned into content URIs through the app's FileProvider, whose
     * authority is the package name plus .provider; URIs with any other scheme are returned
     * unchanged.
     */
    fun Uri.toContentUri(): Uri = if (scheme == ContentResolver.SCHEME_FILE) {
        FileProvider.getUriForFile(
            requireContext().applicationContext,
            requireContext().applicationContext.packageName + ".provider",
            toFile()
        )
    } else this

    override fun onDestroyView() {
        super.onDestroyView()
        dialogState?.run {
            launcher.cancel()
            dialog?.run {
                // The dismiss listener is cleared first so that this dismissal does not run
                // whatever listener was attached.
                setOnDismissListener(null)
                dismiss()
            }
            dialog = null
        }
        dialogState = null
        pickImageLauncher?.cancel()
        pickImageLauncher = null
        pickFileLauncher?.cancel()
        pickFileLauncher = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        dialogState?.run {
            outState.putBoolean(DIALOG_IS_SHOWN_KEY, dialogShown)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (dialogState != null && savedInstanceState?.getBoolean(DIALOG_IS_SHOWN_KEY) == true) {
            dialogState?.showDialog()
        }
    }

    companion object {

        const val DEFAULT_REQUEST_CODE = 0
        private const val DIALOG_IS_SHOWN_KEY = "dialogIsShownKey"

    }
}
