/*
 * Callback that writes each received message into the account screen's message text.
 */
package ru.valnovia.apps.viju

class TextSetter2(val owner: AccountFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        owner.binding.textMessage.text = message
    }
}
