/*
 * Callback that writes the received text into the fragment's title view.
 */
package ru.valnovia.apps.viju

class SubtitleSetter(private val owner: SetNewPasswordFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        owner.binding.title.text = text
    }
}
