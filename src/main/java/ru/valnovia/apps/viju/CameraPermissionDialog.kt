/*
 * Wraps an activity-result launcher for a string request in an optional explanation dialog. Title,
 * message and button text are read from theme attributes once, at construction. showDialog either
 * shows a cached AlertDialog whose positive button launches the request, or launches at once when
 * the title or message is missing. The result callback ignores the returned value and only calls
 * onResult.
 */
package ru.valnovia.apps.viju

import androidx.appcompat.app.AlertDialog

/**
 * Shows an explanation dialog before launching the request for [fileName]
 */
internal class CameraPermissionDialog(
    @JvmField val fragment: BaseDialogFragment,
    private val fileName: String,
    @JvmField val onResult: () -> Unit
) {

    /**
     * Declared above the init block, so it is already set when that block reads it, because Kotlin
     * initializes in textual order.
     */
    private val themeResId: Int = ThemeAttrs.resolveAttr(R.style.Usedesk_Common_Alert_Dialog_Camera)

    private val titleText: String?
    private val messageText: String?
    private val buttonText: String?

    var dialog: AlertDialog? = null
    /**
     * Set when the dialog is shown and cleared by its dismiss listener.
     */
    var dialogShown = false

    init {
        // requireContext throws if the fragment is not attached, so this object can only be built
        // on an attached fragment.
        val attrs = ThemeAttrReader(fragment.requireContext(), themeResId)
        titleText = attrs.getString(R.attr.usedesk_text_1)
        messageText = attrs.getString(R.attr.usedesk_text_2)
        buttonText = attrs.getString(R.attr.usedesk_text_3)
    }

    /**
     * Registered during construction, and AndroidX requires registration before the fragment
     * reaches STARTED.
     */
    val launcher = fragment.registerForActivityResult(StringRequestContract()) { onResult() }

    fun launchPicker() {
        launcher.launch(fileName)
    }

    /**
     * Shows the dialog when its title and message are available, otherwise launches the request directly
     */
    fun showDialog() {
        if (titleText != null && messageText != null) {
            dialogShown = true
            // The dialog is built on the first call and reused on later calls.
            val dialog = this.dialog ?: AlertDialog.Builder(fragment.requireContext(), themeResId)
                .setTitle(titleText)
                .setMessage(messageText)
                .setPositiveButton(buttonText) { _, _ -> launchPicker() }
                .setOnDismissListener { dialogShown = false }
                .create()
                .also { this.dialog = it }

            dialog.show()
        } else {
            launchPicker()
        }
    }
}
