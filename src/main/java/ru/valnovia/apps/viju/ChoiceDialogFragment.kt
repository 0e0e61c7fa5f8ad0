/*
 * Confirmation dialog whose title, message and button labels come from fragment arguments, and are
 * empty when absent. The caller sets the positive and negative callbacks before showing it. Either
 * button runs its callback and marks the choice confirmed. If the dialog is destroyed without a
 * choice, outside a configuration change, the negative callback runs, so closing it any other way
 * counts as declining.
 */
package ru.valnovia.apps.viju

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import androidx.fragment.app.FragmentManager

open class ChoiceDialogFragment : BaseFragment() {

    var onPositiveClick: (() -> Unit)? = null
    var onNegativeClick: (() -> Unit)? = null

    /**
     * Set by either button, so that onDestroy does not run the negative callback a second time.
     */
    private var confirmed = false

    /**
     * Open so that subclasses can supply the text without arguments.
     */
    open val message: String get() {
        return arguments?.getString("ARG_MESSAGE") ?: ""
    }

    open val title: String get() {
        return arguments?.getString("ARG_TITLE") ?: ""
    }

    open val positiveText: String get() {
        return arguments?.getString("ARG_POSITIVE") ?: ""
    }

    open val negativeText: String get() {
        return arguments?.getString("ARG_NEGATIVE") ?: ""
    }

    fun showChoice(manager: FragmentManager) {
        show(manager, "CHOICE")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val message = this.message
        val title = this.title
        val positiveText = this.positiveText
        val negativeText = this.negativeText
        val builder = AlertDialog.Builder(activity)
            .setTitle(title)

        val spannableMessage = SpannableString(message)
        // The message text is colored with the theme's bodyColor attribute through a span.
        val color = requireContext().getColorFromAttr(R.attr.bodyColor)
        spannableMessage.setForegroundColor(color)

        return builder.setMessage(spannableMessage)
            .setPositiveButton(positiveText) { _, _ ->
                onPositiveClick?.invoke()
                confirmed = true
            }
            .setNegativeButton(negativeText) { _, _ ->
                onNegativeClick?.invoke()
                confirmed = true
            }
            .create()
    }

    override fun onDestroy() {
        // A configuration change recreates the fragment, so destruction at that point is not
        // treated as a refusal.
        if (!confirmed && activity?.isChangingConfigurations != true) {
            onNegativeClick?.invoke()
        }
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
