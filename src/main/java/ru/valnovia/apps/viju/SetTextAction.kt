/*
 * Callback that writes each received string into the fragment's textView.
 */
package ru.valnovia.apps.viju

private class SetTextAction(
    private val host: BonusProgramDetailsFragment
) : (String) -> Unit {

    override fun invoke(text: String) {
        host.binding.textView.setText(text)
    }
}
