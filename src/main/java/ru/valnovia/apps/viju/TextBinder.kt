/*
 * Writes each received string into the binding's text view.
 */
package ru.valnovia.apps.viju

class TextBinder(private val owner: BonusProgramDetailsFragment) : Function1<String, Unit> {

    override fun invoke(text: String) {
        owner.binding.textView.text = text
    }
}
