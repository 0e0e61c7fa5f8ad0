package ru.valnovia.apps.viju

/**
 * The error dialog of the account screens: the message with an OK button.
 */
class ErrorDialog : BaseStringsFragment() {

    companion object {
        fun newInstance(message: String): ErrorDialog = ErrorDialog().apply {
            arguments = BaseStringsFragment.createArguments(null, message, null, null)
        }
    }

    override fun getRetryText(): String = getString(R.string.auth__retry)

    override fun getOkText(): String = getString(R.string.auth__error_ok)

    override fun getErrorText(): String = getString(R.string.auth__error_something_wrong)
}
