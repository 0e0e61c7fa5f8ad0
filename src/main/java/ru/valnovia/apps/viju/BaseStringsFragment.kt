package ru.valnovia.apps.viju

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A message dialog whose texts come from its subclass (or from the arguments built by
 * [createArguments]): a title, the message, a positive button and, when a callback is set for it,
 * a negative button (retry or cancel).
 *
 * The subclasses name the same texts differently; each name below defaults to the next one, so a
 * subclass may override any of them:
 * - message: deleteMessage -> cantConnectMessage -> getDeviceConnectErrorMessage -> message -> getMessage
 * - title: getGenericErrorMessage -> somethingWrongMessage -> title -> getErrorText
 * - positive button: deleteLabel -> getBackLabel -> okMessage -> buttonText -> getOkText
 * - negative button: cancelLabel -> getRetryLabel -> getRetryText
 */
open class BaseStringsFragment : DialogFragment() {

    var onOkClick: (() -> Unit)? = null
    var onRetryClick: (() -> Unit)? = null

    /** Called by the positive button of a confirmation (delete) dialog. */
    var onDelete: (() -> Unit)? = null

    /** Called by the negative button of a confirmation (delete) dialog. */
    var onCancel: (() -> Unit)? = null

    /**
     * A missing arguments bundle or key gives an empty string.
     */
    open fun getMessage(): String = arguments?.getString(MESSAGE_KEY).orEmpty()

    open fun message(): String = getMessage()

    open fun getDeviceConnectErrorMessage(): String = message()

    open fun cantConnectMessage(): String = getDeviceConnectErrorMessage()

    open val deleteMessage: String
        get() = cantConnectMessage()

    open fun getErrorText(): String = arguments?.getString(TITLE_KEY).orEmpty()

    open fun title(): String = getErrorText()

    open fun somethingWrongMessage(): String = title()

    open fun getGenericErrorMessage(): String = somethingWrongMessage()

    open fun getOkText(): String = arguments?.getString(OK_KEY).orEmpty()

    open fun buttonText(): String = getOkText()

    open fun okMessage(): String = buttonText()

    open fun getBackLabel(): String = okMessage()

    open val deleteLabel: String
        get() = getBackLabel()

    open fun getRetryText(): String = arguments?.getString(RETRY_KEY).orEmpty()

    open fun getRetryLabel(): String = getRetryText()

    open val cancelLabel: String
        get() = getRetryLabel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(getGenericErrorMessage())
            .setMessage(deleteMessage)
            .setPositiveButton(deleteLabel) { _, _ ->
                onOkClick?.invoke()
                onDelete?.invoke()
            }
        // The negative button shows only when there is something for it to do.
        if (onRetryClick != null || onCancel != null) {
            builder.setNegativeButton(cancelLabel) { _, _ ->
                onRetryClick?.invoke()
                onCancel?.invoke()
            }
        }
        return builder.create()
    }

    /** Shows the dialog, tagged with its class name. */
    fun show(manager: FragmentManager) = show(manager, javaClass.simpleName)

    companion object {
        private const val TITLE_KEY = "title_argument_key"
        private const val MESSAGE_KEY = "msg_argument_key"
        private const val OK_KEY = "ok_argument_key"
        private const val RETRY_KEY = "retry_argument_key"

        /**
         * The arguments of a dialog; a null text leaves the subclass's own text in place.
         */
        fun createArguments(title: String?, message: String?, okText: String?, retryText: String?): Bundle =
            bundleOf(
                TITLE_KEY to title,
                MESSAGE_KEY to message,
                OK_KEY to okText,
                RETRY_KEY to retryText,
            )
    }
}
