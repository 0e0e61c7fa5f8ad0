package ru.valnovia.apps.viju

import androidx.core.os.bundleOf

/**
 * A full-screen error message shown as a dialog; a null text shows an empty message.
 */
class MessageScreen(text: String?) : DialogScreen {
    override val dialogProvider: () -> FullScreenErrorDialog = {
        FullScreenErrorDialog().apply {
            // FullScreenErrorDialog reads its message under msg_argument_key.
            arguments = bundleOf("msg_argument_key" to text)
        }
    }

    override val key: String = "FullScreenErrorDialog"
}
