/*
 * Enables the chat send button exactly when the callback reports that input is entered.
 */
package ru.valnovia.apps.viju

class PlayButtonEnabler(private val owner: SupportChatFragment) : (Boolean) -> Unit {
    override fun invoke(isEntered: Boolean) {
        owner.binding.btnSend.isEnabled = isEntered
    }
}
