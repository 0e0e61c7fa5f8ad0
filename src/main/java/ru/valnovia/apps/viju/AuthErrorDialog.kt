/*
 * An auth error dialog whose retry, ok and error texts come from auth string resources.
 */
package ru.valnovia.apps.viju

class AuthErrorDialog : BaseStringsFragment() {

    companion object {

        /**
         * Only the message is stored in the arguments. The ok and retry callbacks are set on the
         * instance, and either may be null.
         */
        fun create(message: String, okCallback: (() -> Unit)? = null, retryCallback: (() -> Unit)? = null): AuthErrorDialog {
            return AuthErrorDialog().apply {
                arguments = BaseStringsFragment.createArguments(null, message, null, null)
                onOkClick = okCallback
                onRetryClick = retryCallback
            }
        }
    }

    override fun getRetryText(): String {
        return getString(R.string.auth__retry)
    }

    override fun getOkText(): String {
        return getString(R.string.auth__error_ok)
    }

    override fun getErrorText(): String {
        return getString(R.string.auth__error_something_wrong)
    }
}
