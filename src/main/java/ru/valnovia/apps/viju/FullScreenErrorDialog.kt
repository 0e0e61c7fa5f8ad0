/*
 * An error dialog for the full-screen player. Its message is read from the "msg_argument_key"
 * argument, or is empty when that argument is absent, and its button and error texts come from
 * player strings.
 */
package ru.valnovia.apps.viju

class FullScreenErrorDialog : BaseStringsFragment() {
    override fun getMessage(): String {
        val message: String? = requireArguments().getString("msg_argument_key")
        return message?: ""
    }

    override fun getOkText(): String {
        return getString(R.string.full_screen_video_player__ok)
    }

    override fun getErrorText(): String {
        return getString(R.string.full_screen_video_player__error_something_wrong)
    }
}
