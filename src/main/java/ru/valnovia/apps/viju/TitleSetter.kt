/*
 * Callback that writes the received text into the host fragment's toolbar title.
 */
package ru.valnovia.apps.viju

class TitleSetter(private val host: SelectableFilterFragment) : (String) -> Unit {

    override fun invoke(title: String) {
        host.binding.toolbar.title = title
    }
}
