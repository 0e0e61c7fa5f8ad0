/*
 * Supplies a choice dialog with its title, message, positive and negative button texts, each read
 * from string resources on every access.
 */
package ru.valnovia.apps.viju

internal class AlreadyPaidMessages : ChoiceDialogFragment() {

    override val title: String
        get() = getString(R.string.subscription__error_already_paid_title)

    override val message: String
        get() = getString(R.string.subscription__error_already_paid_message)

    override val positiveText: String
        get() = getString(R.string.subscription__ok)

    override val negativeText: String
        get() = getString(R.string.subscription__back)
}
