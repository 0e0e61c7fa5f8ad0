/*
 * Puts each received string into the support chat fragment's title text view.
 */
package ru.valnovia.apps.viju

class TitleTextSetter5(
    private val fragment: SupportChatFragment
) : (String) -> Unit {
    override fun invoke(title: String) {
        fragment.getBinding().titleText.text = title
    }
}
